// Stand-in for Minecraft's client main: runs the client entrypoints, then draws one cat for one frame.
package net.minecraft.client.main;

import java.io.*;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
        System.out.print(draw(((class_5617<class_1451>) EntityRendererRegistry.FACTORIES.get(class_1299.field_16281)).create(null), cat(args)));
    }

    /**
     * Not in Minecraft's main. A variant without a namespace gets minecraft:. The ticks setting, 1
     * by default, runs that many server ticks, so the mixin fills its tracked data before drawing.
     */
    public static class_1451 cat(String... settings) throws IOException {
        Properties s = new Properties();
        s.load(new StringReader(String.join("\n", settings)));
        class_1451 cat = new class_1451();
        String variant = s.getProperty("variant", "tabby").replaceAll("^[^:]*$", "minecraft:$0");
        cat.variant = () -> variant;
        cat.tamed = "true".equals(s.get("tamed"));
        cat.collar = new class_1767(Integer.parseInt(s.getProperty("collar", "B02E26"), 16));
        cat.method_5614(Integer.parseInt(s.getProperty("age", "0")));
        cat.sitting = "true".equals(s.get("sitting"));
        cat.sleeping = "true".equals(s.get("sleeping"));
        if ("true".equals(s.get("target"))) cat.method_5980(new class_1309());
        double[] v = Arrays.stream(s.getProperty("velocity", "0,0,0").split(",")).mapToDouble(Double::parseDouble).toArray();
        cat.velocity = new class_243(v[0], v[1], v[2]);
        cat.field_6259 = cat.field_6241 = Float.parseFloat(s.getProperty("headYaw", "0"));
        cat.field_6220 = cat.field_6283 = Float.parseFloat(s.getProperty("bodyYaw", "0"));
        cat.field_6004 = cat.pitch = Float.parseFloat(s.getProperty("pitch", "0"));
        class_3218 world = new class_3218();
        for (int i = Integer.parseInt(s.getProperty("ticks", "1")); i > 0; i--) cat.method_5958(world);
        return cat;
    }

    public static <S extends class_10017> String draw(class_897<class_1451, S> renderer, class_1451 cat) {
        renderer.method_3936(renderer.method_62425(cat, 1), new class_4587(), null, 0xF000F0);
        return renderer.drawn;
    }
}
