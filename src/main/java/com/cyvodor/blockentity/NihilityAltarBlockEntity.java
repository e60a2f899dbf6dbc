/*
 * Builds a translation key for an altar tier, clamped to 0 through 3: tier 5 gives
 * "tier.cyvodor.altar.3" and tier -2 gives "tier.cyvodor.altar.0".
 */
package com.cyvodor.blockentity;

public final class NihilityAltarBlockEntity {
    private static final int MAX_TIER = 3;

    private NihilityAltarBlockEntity() {}

    public static String tierNameKey(int tier) {
        return "tier.cyvodor.altar." + Math.max(0, Math.min(MAX_TIER, tier));
    }
}
