package ServerConfig;

import com.google.gson.*;

import java.io.IOException;
import java.nio.file.*;
import java.util.Objects;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.LoggerFactory;

// The mod's settings, from enhanced-cats.json in the config folder.
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static ConfigManager INSTANCE = new ConfigManager();

    // Chances per server tick that a cat standing still starts loafing and a sitting cat kneading.
    public float loafChance = 0.005F;
    public float biscuitsChance = 0.01F;

    public static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("enhanced-cats.json");
        INSTANCE = new ConfigManager();
        // A missing file is written with the defaults; a broken one keeps them.
        try {
            if (!Files.exists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(INSTANCE));
            } else {
                INSTANCE = Objects.requireNonNullElse(GSON.fromJson(Files.readString(file), ConfigManager.class), INSTANCE);
            }
        } catch (IOException | JsonParseException e) {
            LoggerFactory.getLogger("EnhancedCats").error("Failed to load {}", file, e);
        }
    }
}
