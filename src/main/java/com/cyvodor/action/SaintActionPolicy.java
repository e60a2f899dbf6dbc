/*
 * Pure functions with no world access, working only in the horizontal X/Z plane. select alternates
 * the two attacks by a sequence counter within range, and the two hit tests check points against a
 * fixed-length strip and a fixed-radius circle.
 */
package com.cyvodor.action;

/**
 * Action selection and hit geometry for the Saint's erasure line and missing zone.
 */
public final class SaintActionPolicy {
    public static final double ERASURE_LINE_LENGTH = 18.0;
    public static final double ERASURE_LINE_HALF_WIDTH = 1.15;
    public static final float ERASURE_LINE_DAMAGE = 14.0F;

    public static final double MISSING_ZONE_RADIUS = 2.2;
    public static final int MISSING_ZONE_DURATION_TICKS = 120;
    public static final float MISSING_ZONE_DAMAGE = 4.0F;

    public static CreatureActionPolicy.ActionType select(int sequence,
                                                         double targetDistanceSquared) {
        // Infinite or NaN distances and targets beyond 18 blocks yield NONE.
        if (!Double.isFinite(targetDistanceSquared) || targetDistanceSquared > ERASURE_LINE_LENGTH * ERASURE_LINE_LENGTH) {
            return CreatureActionPolicy.ActionType.NONE;
        }
        // floorMod keeps negative counters alternating correctly; -1 maps to the missing zone.
        return Math.floorMod(sequence, 2) == 0
                ? CreatureActionPolicy.ActionType.SAINT_ERASURE_LINE
                : CreatureActionPolicy.ActionType.SAINT_MISSING_ZONE;
    }

    public static boolean lineHits(double pointX, double pointZ,
                                   double originX, double originZ,
                                   double directionX, double directionZ) {
        double lengthSquared = directionX * directionX + directionZ * directionZ;
        // A zero-length or non-finite direction can hit nothing.
        if (!Double.isFinite(lengthSquared) || lengthSquared <= 1.0E-8) return false;

        double inverseLength = 1.0 / Math.sqrt(lengthSquared);
        double dx = directionX * inverseLength;
        double dz = directionZ * inverseLength;
        double relativeX = pointX - originX;
        double relativeZ = pointZ - originZ;
        double along = relativeX * dx + relativeZ * dz;
        // Only points from the origin up to 18 blocks ahead count, never behind it.
        if (along < 0.0 || along > ERASURE_LINE_LENGTH) return false;

        double sideX = relativeX - along * dx;
        double sideZ = relativeZ - along * dz;
        double halfWidthSquared = ERASURE_LINE_HALF_WIDTH * ERASURE_LINE_HALF_WIDTH;
        // Example: origin (0, 0), direction (3, 0), point (5, 1) gives along 5 and side 1, inside
        // the 1.15 half width.
        return sideX * sideX + sideZ * sideZ <= halfWidthSquared;
    }

    public static boolean zoneContains(double pointX, double pointZ,
                                       double centerX, double centerZ) {
        double dx = pointX - centerX;
        double dz = pointZ - centerZ;
        // The radius bound is inclusive; height is not checked.
        return dx * dx + dz * dz <= MISSING_ZONE_RADIUS * MISSING_ZONE_RADIUS;
    }

    private SaintActionPolicy() {
    }
}
