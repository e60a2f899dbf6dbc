// Stand-in for com.mojang.math.Axis (Blaze3D): rotations about the axes.
package com.mojang.math;
import org.joml.Quaternionf;
public interface Axis {
    Axis XP = r -> new Quaternionf().rotationX(r), YP = r -> new Quaternionf().rotationY(r), ZP = r -> new Quaternionf().rotationZ(r);
    Quaternionf rotation(float radians);
    default Quaternionf rotationDegrees(float d) { return rotation((float) Math.toRadians(d)); }
}
