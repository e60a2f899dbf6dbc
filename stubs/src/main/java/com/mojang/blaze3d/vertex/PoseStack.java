// Stand-in for com.mojang.blaze3d.vertex.PoseStack (Blaze3D): a stack of joml matrices.
package com.mojang.blaze3d.vertex;
import java.util.*;
import org.joml.*;
public class PoseStack {
    public record Pose(Matrix4f pose) {}
    private final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose(new Matrix4f())));
    public Pose last() { return poses.peek(); }
    public void translate(float x, float y, float z) { last().pose().translate(x, y, z); }
    /**
     * Rotates only the pose; Blaze3D also rotates normals.
     */
    public void mulPose(Quaternionf q) { last().pose().rotate(q); }
}
