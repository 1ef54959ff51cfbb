// Stand-in for Minecraft's MatrixStack.
package net.minecraft;

import org.joml.*;

public class class_4587 {
    /**
     * One matrix, no normals or push and pop, unlike Minecraft's stack.
     */
    public final Matrix4f pose = new Matrix4f();

    public void method_22907(Quaternionf rotation) { pose.rotate(rotation); }
    public void method_22905(float x, float y, float z) { pose.scale(x, y, z); }
}
