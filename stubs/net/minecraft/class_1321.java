// Stand-in for Minecraft's TameableEntity.
package net.minecraft;

public class class_1321 extends class_1296 {
    /**
     * Plain fields; Minecraft reads both from a tracked flag byte.
     */
    public boolean tamed, sitting;

    public boolean method_6181() { return tamed; }
    public boolean method_6172() { return sitting; }
}
