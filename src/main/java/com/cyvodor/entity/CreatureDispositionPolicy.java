/*
 * Derives a creature's disposition from three state flags, and computes tier-scaled warning ticks
 * and radii, with each tier first clamped into 1..5.
 */
package com.cyvodor.entity;

public final class CreatureDispositionPolicy {
    private CreatureDispositionPolicy() {
    }

    public enum Disposition {
        CALM,
        TRADING,
        ALERT,
        HOSTILE,
        CHALLENGE;

        public static Disposition byId(int id) {
            Disposition[] values = values();
            // Out-of-range ids, negatives included, fall back to CALM instead of throwing.
            return id >= 0 && id < values.length ? values[id] : CALM;
        }

        public boolean blocksTrading() {
            return this == ALERT || isCombat();
        }

        public boolean isCombat() {
            return this == HOSTILE || this == CHALLENGE;
        }
    }

    /**
     * Checks run in priority order: a target outranks a provocation, which outranks trading;
     * CHALLENGE is never returned here.
     */
    public static Disposition resolve(boolean hasTarget, boolean pendingProvocation, boolean activelyTrading) {
        if (hasTarget) {
            return Disposition.HOSTILE;
        }
        if (pendingProvocation) {
            return Disposition.ALERT;
        }
        return activelyTrading ? Disposition.TRADING : Disposition.CALM;
    }

    public static int warningTicks(int tier) {
        // A clamped tier of 5 falls to the default arm, giving 4 ticks.
        return switch (clampTier(tier)) {
            case 1 -> 12;
            case 2 -> 10;
            case 3 -> 8;
            case 4 -> 6;
            default -> 4;
        };
    }

    public static int homeRadius(int tier) {
        // Tier 3 gives 5 + 3*2 = 11; tier 0 clamps to 1, giving 7.
        return 5 + clampTier(tier) * 2;
    }

    public static double rallyRadius(int tier) {
        return 7.0D + clampTier(tier) * 2.0D;
    }

    private static int clampTier(int tier) {
        return Math.max(1, Math.min(5, tier));
    }
}
