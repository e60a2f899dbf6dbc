/*
 * Maps offsets from the centre of a complex of radius 15 to a room or corridor zone, then tells
 * whether a cell of a given zone lies on that room's wall or in a doorway gap.
 */
package com.cyvodor.world;

public final class TempleComplexLayoutPolicy {
    public static final int RADIUS = 15;

    public enum Zone { NONE, CONNECTOR, SANCTUM, VAULT_WING, ENERGY_WING, CHALLENGE_COURT }

    // Coordinates are relative to the complex centre; rooms take precedence over connecting corridors.
    public static Zone zone(int x, int z) {
        if (Math.abs(x) <= 4 && Math.abs(z) <= 4) return Zone.SANCTUM;
        // Wings span columns 6 to 14 on each side, so column 5 belongs to no room: (5,0) falls
        // through to the east-west link and becomes CONNECTOR.
        if (x >= -14 && x <= -6 && Math.abs(z) <= 4) return Zone.VAULT_WING;
        if (x >= 6 && x <= 14 && Math.abs(z) <= 4) return Zone.ENERGY_WING;
        if (Math.abs(x) <= 4 && z >= 7 && z <= RADIUS) return Zone.CHALLENGE_COURT;

        boolean southApproach = Math.abs(x) <= 1 && z >= -RADIUS && z <= -5;
        boolean eastWestLink = Math.abs(z) <= 1 && Math.abs(x) >= 5 && Math.abs(x) <= RADIUS;
        // This link fills rows 5 and 6, the gap between the sanctum (z up to 4) and the court
        // (from z 7).
        boolean northLink = Math.abs(x) <= 1 && z >= 5 && z <= 6;
        return southApproach || eastWestLink || northLink ? Zone.CONNECTOR : Zone.NONE;
    }

    /**
     * Only boundary coordinates are checked, so the result is meaningful only for a cell that
     * zone() placed in the same zone.
     */
    public static boolean isRoomEdge(Zone zone, int x, int z) {
        return switch (zone) {
            case SANCTUM -> Math.abs(x) == 4 || Math.abs(z) == 4;
            case VAULT_WING -> x == -14 || x == -6 || Math.abs(z) == 4;
            case ENERGY_WING -> x == 6 || x == 14 || Math.abs(z) == 4;
            case CHALLENGE_COURT -> Math.abs(x) == 4 || z == 7 || z == RADIUS;
            default -> false;
        };
    }

    /**
     * Each door is three cells wide, matching the corridors' width, so every door cell is also a
     * room edge of the same zone.
     */
    public static boolean isDoor(Zone zone, int x, int z) {
        return switch (zone) {
            case SANCTUM -> (Math.abs(z) == 4 && Math.abs(x) <= 1) || (Math.abs(x) == 4 && Math.abs(z) <= 1);
            case VAULT_WING -> x == -6 && Math.abs(z) <= 1;
            case ENERGY_WING -> x == 6 && Math.abs(z) <= 1;
            case CHALLENGE_COURT -> z == 7 && Math.abs(x) <= 1;
            default -> false;
        };
    }

    private TempleComplexLayoutPolicy() {}
}
