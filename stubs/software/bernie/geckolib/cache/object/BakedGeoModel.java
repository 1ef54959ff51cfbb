// Stand-in for GeckoLib's BakedGeoModel.
package software.bernie.geckolib.cache.object;

import com.google.gson.*;
import java.util.*;

public class BakedGeoModel {
    public final List<GeoBone> topLevelBones = new ArrayList<>();
    private final Map<String, GeoBone> bones = new HashMap<>();

    /**
     * Reads only bone names and parents from the first geometry; GeckoLib's baked model also holds
     * cubes and pivots.
     */
    public BakedGeoModel(JsonObject geo) {
        JsonArray list = geo.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones");
        list.forEach(e -> bones.put(name(e, "name"), new GeoBone(name(e, "name"))));
        list.forEach(e -> (e.getAsJsonObject().has("parent") ? bones.get(name(e, "parent")).children : topLevelBones).add(bones.get(name(e, "name"))));
    }

    private static String name(JsonElement bone, String key) { return bone.getAsJsonObject().get(key).getAsString(); }
    public Optional<GeoBone> getBone(String name) { return Optional.ofNullable(bones.get(name)); }
}
