// Stand-in for Minecraft's DyeColor.
package net.minecraft;

public record class_1767(int method_16357) {}
