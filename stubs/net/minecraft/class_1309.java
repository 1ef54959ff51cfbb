// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    /**
     * Plain fields, 10 each, unlike Minecraft's tracked health and max-health attribute.
     */
    public float field_6259, field_6241, field_6220, field_6283, health = 10, maxHealth = 10;

    public boolean method_6109() { return false; }
    public float method_6032() { return health; }
    public float method_6063() { return maxHealth; }
}
