// Stand-in for Minecraft's EntityRenderer; drawn holds what the last frame drew.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    public String drawn = "";

    public abstract S method_62425(T entity, float tickDelta);
    public abstract void method_3936(S state, class_4587 matrices, class_4597 vertexConsumers, int light);
}
