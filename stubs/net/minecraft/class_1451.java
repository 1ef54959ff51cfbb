// Stand-in for Minecraft's CatEntity.
package net.minecraft;

public class class_1451 extends class_1321 {
    public class_6880 variant = () -> "minecraft:tabby";
    public boolean sleeping;
    public class_1767 collar = new class_1767(0xB02E26);

    public class_6880 method_47843() { return variant; }
    public boolean method_16086() { return sleeping; }
    public class_1767 method_16096() { return collar; }
    protected void method_5693(class_2945.class_9222 builder) { super.method_5693(builder); }
    /**
     * Only calls up, so the mixin's tail is the whole tick; Minecraft's cat also sets crouching
     * and sprinting here.
     */
    public void method_5958(class_3218 world) { super.method_5958(world); }
}
