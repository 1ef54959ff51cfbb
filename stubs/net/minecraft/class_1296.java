// Stand-in for Minecraft's PassiveEntity.
package net.minecraft;

public class class_1296 extends class_1308 {
    private int breedingAge;

    /**
     * Returns the stored age on either side, unlike Minecraft, whose client sees only -1 or 1.
     */
    public int method_5618() { return breedingAge; }
    public void method_5614(int age) { breedingAge = age; }
    public boolean method_6109() { return breedingAge < 0; }
}
