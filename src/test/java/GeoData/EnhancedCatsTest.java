/*
 * Drives the mod inside the stubbed game. Most tests build a cat from key=value settings with
 * Main.cat, which runs its server ticks so the mixin fills the tracked data. They then draw one
 * frame and look for lines in the text the renderer records. Before each test both chances in the
 * shared ConfigManager.INSTANCE drop to 0, so no cat loafs or kneads unless a test raises them.
 * Other tests cover the renderer that the client entrypoints register, the pack folder GeoInit
 * writes and the config file.
 */
package GeoData;

import static org.junit.jupiter.api.Assertions.*;

import Interfaces.CatStatesSync;
import ServerConfig.ConfigManager;
import java.nio.file.*;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

class EnhancedCatsTest {
    static String frame(class_1451 cat) { return Main.draw(new CatGeoRender<>(null), cat); }

    static void draws(String settings, String... parts) throws Exception {
        // Spaces split the settings into Properties lines, so "age=-12000 bodyYaw=30" sets two
        // keys.
        String frame = frame(Main.cat(settings.split(" ")));
        for (String part : parts) assertTrue(frame.contains(part), part + " in\n" + frame);
    }

    @BeforeEach
    void neverLoafOrKnead() { ConfigManager.INSTANCE.loafChance = ConfigManager.INSTANCE.biscuitsChance = 0; }

    @Test
    void startRegistersRendererThatDrawsByVariant() throws Exception {
        // Runs the client entrypoints listed in fabric.mod.json, which fill the registry read
        // below, and prints one default frame.
        KnotClient.main(new String[0]);
        CatGeoRender<?> renderer = (CatGeoRender<?>) EntityRendererRegistry.FACTORIES.get(class_1299.field_16281).create(null);
        assertTrue(Main.draw(renderer, Main.cat("variant=pets:calico")).startsWith("texture enhanced-cats:textures/entity/cat/calico.png\n"));
    }

    @Test
    void preparesPackFolderWithoutOverwriting() throws Exception {
        new GeoInit().onInitializeClient();
        Path model = GeoInit.GEO_DIR.resolve("cat.geo.json"), meta = GeoInit.ROOT_DIR.resolve("pack.mcmeta");
        for (Path p : new Path[] {model, meta, GeoInit.ROOT_DIR.resolve("README.txt"), GeoInit.ANIMATION_DIR.resolve("cat.animation.json"), GeoInit.TEXTURES_DIR.resolve("jellie.png")}) assertTrue(Files.size(p) > 0);
        Files.writeString(model, "edited");
        Files.writeString(meta, "edited");
        new GeoInit().onInitializeClient();
        assertEquals("editededited", Files.readString(model) + Files.readString(meta));
    }

    @Test
    void configWrittenWithDefaultsReadAndKeptOnError() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("enhanced-cats.json");
        Files.deleteIfExists(file);
        ConfigManager.load();
        assertTrue(Files.readString(file).contains("\"loafChance\": 0.005"));
        // Only biscuitsChance is given; Gson creates the instance through the no-argument
        // constructor, so loafChance keeps 0.005.
        Files.writeString(file, "{\"biscuitsChance\": 0.25}");
        ConfigManager.load();
        assertEquals(0.25F, ConfigManager.INSTANCE.biscuitsChance);
        // Invalid JSON throws a JsonParseException inside load, which then keeps the fresh
        // defaults, so the earlier 0.25 turns back into 0.01.
        Files.writeString(file, "{broken");
        ConfigManager.load();
        assertEquals(0.01F, ConfigManager.INSTANCE.biscuitsChance);
    }

    @Test
    void kittenScaledByTimeToGrowBodyAndHeadTurned() throws Exception {
        draws("age=-12000 bodyYaw=30", "pose scale 0.625 rotY -30.0\n");
        draws("headYaw=40 bodyYaw=10 pitch=20", "bone head ffffffff rotX -0.175 rotY -0.262\n");
        draws("age=-30000", "pose scale 0.400 ");
        // With ticks=0 no tick copies the age, so the time to grow stays -1 and the frame keeps
        // scale 1.000 and no body turn.
        draws("age=-12000 ticks=0 bodyYaw=30", "pose scale 1.000 rotY 0.0\n", "bone medal");
    }

    @Test
    void collarHiddenWhenUntamedAndTintedByDye() throws Exception {
        assertFalse(frame(Main.cat()).contains("bone collar"));
        draws("tamed=true collar=3C44AA", "bone collar ff3c44aa ", "bone medal ff3c44aa ", "bone head ffffffff ");
    }

    @Test
    void animationFollowsPriorityAndCatStates() throws Exception {
        draws("sitting=true sleeping=true", "misc.sleeping hold speed 1.0\n");
        draws("sleeping=true velocity=0.1,0,0", "misc.walking loop speed 2.5\n");
        draws("", "misc.idle loop speed 1.0\n");
        // A random float below 1 always passes, so a cat starts kneading or loafing on its first
        // eligible tick.
        ConfigManager.INSTANCE.loafChance = ConfigManager.INSTANCE.biscuitsChance = 1;
        class_1451 cat = Main.cat("sitting=true", "target=true");
        assertTrue(frame(cat).contains("misc.attack_right loop speed 2.0\n"));
        cat.method_5980(null);
        cat.method_5958(null);
        assertTrue(frame(cat).matches("(?s).*misc\\.biscuits loop speed [123]\\.0\n.*"));
        // Standing up ends kneading; the cat is now still, grounded, awake and without a target,
        // so it loafs.
        cat.sitting = false;
        cat.method_5958(null);
        assertTrue(frame(cat).contains("misc.loafing hold speed 1.0\n"));
        cat.velocity = new class_243(0, 0, 0.001);
        cat.method_5958(null);
        CatStatesSync states = (CatStatesSync) cat;
        assertFalse(states.enhancedCats$getLoafing() || states.ec$Biscuits());
        cat.health = 5;
        assertEquals(0.5F, states.enhancedCats$getHealth());
    }
}
