// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.file.*;
import java.util.*;

public interface FabricLoader {
    FabricLoader INSTANCE = new FabricLoader() {};
    ClassLoader LOADER = FabricLoader.class.getClassLoader();
    Path ROOT = Path.of(URI.create(LOADER.getResource("fabric.mod.json").toString())).getParent();
    JsonObject META = JsonParser.parseReader(new InputStreamReader(LOADER.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();

    static FabricLoader getInstance() { return INSTANCE; }
    default Path getGameDir() { return Path.of("").toAbsolutePath(); }
    default Path getConfigDir() { return getGameDir().resolve("config"); }

    default Optional<ModContainer> getModContainer(String id) {
        return Optional.<ModContainer>of(file -> Optional.of(ROOT.resolve(file)).filter(Files::exists)).filter(m -> id.equals(META.get("id").getAsString()));
    }

    /**
     * Only plain class-name entries, built by their no-argument constructor; Fabric Loader also
     * accepts object entries with an adapter.
     */
    default <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        for (JsonElement name : META.getAsJsonObject("entrypoints").getAsJsonArray(key)) entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
        return entrypoints;
    }
}
