// Stand-in for Fabric Loader's launcher: applies the mixins with the real Mixin and starts the game.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public final class KnotClient extends ClassLoader {
    private static final List<String> PARENT_FIRST = List.of("java.", "jdk.", "sun.", "javax.", "org.spongepowered.", "org.objectweb.",
            "com.google.", "org.slf4j.", "net.fabricmc.loader.impl.", "org.junit.");
    private static final ClassLoader PARENT = KnotClient.class.getClassLoader();
    private static IMixinTransformerFactory factory;
    private static IMixinTransformer transformer;
    private static KnotClient knot;

    private KnotClient() { super(PARENT); }

    public static void main(String[] args) throws Exception {
        // Only loads Main through the transforming loader and calls it; Fabric's Knot discovers
        // and loads mods before launching the game.
        loader().loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    // The game's class loader: each class it defines goes through the Mixin transformer.
    public static synchronized ClassLoader loader() {
        if (knot == null) {
            MixinBootstrap.init();
            // Each mixins entry must be a plain config name here; Fabric Loader also accepts
            // objects naming a config and an environment.
            for (JsonElement config : JsonParser.parseString(new String(bytes("fabric.mod.json"))).getAsJsonObject().getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            transformer = factory.createTransformer();
            knot = new KnotClient();
        }
        return knot;
    }

    private static byte[] bytes(String resource) {
        try (InputStream in = PARENT.getResourceAsStream(resource)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            byte[] b = findLoadedClass(name) != null || PARENT_FIRST.stream().anyMatch(name::startsWith) ? null : bytes(name.replace('.', '/') + ".class");
            if (b == null) return super.loadClass(name, resolve);
            b = transformer.transformClassBytes(name, name, b);
            return defineClass(name, b, 0, b.length);
        }
    }

    public static final class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
        private final Map<IPropertyKey, Object> properties = new HashMap<>();
        record Key(String name) implements IPropertyKey {}

        public String getName() { return "Knot"; }
        public boolean isValid() { return true; }
        public void offer(IMixinInternal internal) { if (internal instanceof IMixinTransformerFactory f) factory = f; super.offer(internal); }
        public void wire(Phase phase, IConsumer<Phase> phaseConsumer) { phaseConsumer.accept(Phase.DEFAULT); }
        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, knot); }
        public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, knot); }
        public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, PARENT); }
        public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true); }
        public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, ClassReader.EXPAND_FRAMES); }

        /**
         * The transform argument is ignored, so the class is parsed from the parent's raw bytes;
         * Knot uses it to choose whether its own transformers run first.
         */
        public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
            byte[] b = bytes(name.replace('.', '/') + ".class");
            if (b == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(b).accept(node, flags);
            return node;
        }

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
        public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(properties.get(key), defaultValue); }
    }
}
