// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    public final class_2945.class_9222 field_6011 = new class_2945.class_9222();
    public class_243 velocity = new class_243(0, 0, 0);
    public float pitch, field_6004;
    /**
     * Starts on the ground, unlike Minecraft's entities, which start off it.
     */
    public boolean onGround = true;
    private final class_5819 random = new java.util.Random()::nextFloat;

    public class_1297() { method_5693(field_6011); }

    protected void method_5693(class_2945.class_9222 builder) {}
    public class_2945 method_5841() { return field_6011; }
    public class_243 method_18798() { return velocity; }
    public float method_36455() { return pitch; }
    public class_5819 method_59922() { return random; }
    public boolean method_24828() { return onGround; }
}
