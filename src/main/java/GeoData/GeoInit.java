/*
 * Runs at client start. It registers CatGeoRender for the cat entity type, loads the server
 * config, and then builds an EnhancedCats folder in the game directory laid out as a resource
 * pack. It writes pack.mcmeta and README.txt when they are absent. It copies the mod's bundled
 * models, textures and animations into matching subfolders and never overwrites a file that is
 * already there, so user edits survive restarts.
 */
package GeoData;

import ServerConfig.ConfigManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Optional;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_1299;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public final class GeoInit implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("EnhancedCats");
    /**
     * Every path below is nested under this game-directory folder. ASSETS_DIR uses the
     * enhanced-cats namespace that the model class loads from.
     */
    public static final Path ROOT_DIR = FabricLoader.getInstance().getGameDir().resolve("EnhancedCats");
    public static final Path ASSETS_DIR = ROOT_DIR.resolve("assets").resolve("enhanced-cats");
    public static final Path GEO_DIR = ASSETS_DIR.resolve("geckolib/models/entity");
    public static final Path TEXTURES_DIR = ASSETS_DIR.resolve("textures").resolve("entity/cat");
    public static final Path ANIMATION_DIR = ASSETS_DIR.resolve("geckolib/animations/entity");
    @Override
    public void onInitializeClient() {

        EntityRendererRegistry.register(class_1299.field_16281, CatGeoRender::new);

        // Config loading happens before any file work, so a later IOException does not stop it.
        ConfigManager.load();
        try {
            // Create folders if they don't exist
            if (!Files.exists(GEO_DIR)) Files.createDirectories(GEO_DIR);
            if (!Files.exists(TEXTURES_DIR)) Files.createDirectories(TEXTURES_DIR);
            if (!Files.exists(ANIMATION_DIR)) Files.createDirectories(ANIMATION_DIR);

            // Create required pack files
            createPackMeta();
            createReadme();

            // --- EXTRACT DEFAULTS FROM MOD JAR ---
            // This copies the default .json and .png files from the mod's internal resources
            // to the external folder so they show up in the list.

            copyFolderFromJar("assets/enhanced-cats/geckolib/models/entity", GEO_DIR);
            copyFolderFromJar("assets/enhanced-cats/textures/entity/cat", TEXTURES_DIR);
            copyFolderFromJar("assets/enhanced-cats/geckolib/animations/entity", ANIMATION_DIR);

            LOGGER.info("All default assets verified.");



            LOGGER.info("Enhanced Cats custom model directories initialized at: {}", ROOT_DIR);

        } catch (IOException e) {
            // Any IOException from directory creation, pack.mcmeta or the README aborts the
            // remaining steps, including extraction. copyFolderFromJar handles its own errors and
            // never throws here.
            LOGGER.error("Failed to create custom asset directories!", e);
        }
    }
    private static void createPackMeta() throws IOException {
        Path metaPath = ROOT_DIR.resolve("pack.mcmeta");
        // An existing pack.mcmeta is left untouched, even if its contents differ.
        if (!Files.exists(metaPath)) {
            String json = """
                {
                  "pack": {
                    "pack_format": 64,
                    "description": "Enhanced Cats External Models"
                  }
                }
                """;
            Files.writeString(metaPath, json, StandardCharsets.UTF_8);
        }
    }

    private static void createReadme() throws IOException {
        Path readme = ROOT_DIR.resolve("README.txt");
        if (!Files.exists(readme)) {
            String content = " HOW TO ADD CUSTOM CAT MODELS\n ============================\n \n 1. MODELS (.geo.json):\n    Place them in: assets/enhanced_cats/geo/\n    \n 2. TEXTURES (.png):\n    Place them in: assets/enhanced_cats/textures/entity/\n    \n 3. IMPORTANT:\n    - Do NOT delete the 'pack.mcmeta' file.\n    - Ensure your textures name match what the mod expects (e.g. \"siamese.png\", \"calico.png\").\n    - You may need to restart the game or reload resource packs (F3 + T) to see changes.\n ";
            // Files.writeString without a charset writes UTF-8.
            Files.writeString(readme, content);
        }
    }

    /**
     * Helper method to extract files from "Inside the Jar" (Fabric API) to "External Folder" (Game Dir)
     */
    private static void copyFolderFromJar(String internalStartPath, Path externalDestPath) {
        // Get the mod container
        Optional<ModContainer> modContainer = FabricLoader.getInstance().getModContainer("enhanced-cats");

        // Without the enhanced-cats mod container, nothing is copied and nothing is logged.
        if (modContainer.isEmpty()) return;

        // Find the path inside the JAR
        Path jarPath = modContainer.get().findPath(internalStartPath).orElse(null);

        if (jarPath == null || !Files.exists(jarPath)) {
            LOGGER.warn("Could not find internal folder: {}", internalStartPath);
            return;
        }

        // The try-with-resources block closes the walk stream, which holds open directory handles.
        try (Stream<Path> stream = Files.walk(jarPath)) {
            // The walk visits the start folder itself first. Its relative path is empty, so it
            // maps to externalDestPath, which already exists by this point.
            stream.forEach(source -> {
                try {
                    // Calculate relative path (e.g. "cow.geo.json")
                    Path relative = jarPath.relativize(source);
                    // Resolving by string is needed because the jar path may belong to a zip file
                    // system, and mixing Path providers throws ProviderMismatchException.
                    Path destination = externalDestPath.resolve(relative.toString());

                    if (Files.isDirectory(source)) {
                        // Ensure directory exists
                        if (!Files.exists(destination)) Files.createDirectories(destination);
                    } else {
                        // Copy file ONLY if it doesn't exist (so we don't overwrite user edits)
                        if (!Files.exists(destination)) {
                            // REPLACE_EXISTING only matters if a file appears between the
                            // existence check and the copy.
                            Files.copy(source, destination, StandardCopyOption.REPLACE_EXISTING);
                            LOGGER.info("Extracted default file: {}", relative);
                        }
                    }
                } catch (IOException e) {
                    // A failed file is logged, and the walk carries on with the next entry.
                    LOGGER.error("Failed to copy file: {}", source, e);
                }
            });
        } catch (IOException e) {
            LOGGER.error("Failed to walk JAR folder: {}", internalStartPath, e);
        }
    }

}
