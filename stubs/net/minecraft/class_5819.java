// Stand-in for Minecraft's Random.
package net.minecraft;

public interface class_5819 {
    float method_43057();
    /**
     * Unlike Minecraft, max below min throws no exception here.
     */
    default int method_39332(int min, int max) { return min + (int) (method_43057() * (max - min + 1)); }
}
