/*
 * Chooses the grand envoy's next action by a fixed order of checks (shield, then recall, then
 * domain) and scales incoming damage while its shield is up.
 */
package com.cyvodor.action;

public final class GrandEnvoyActionPolicy {
    public static final double SHIELD_HEALTH_RATIO = 0.5;
    public static final double DOMAIN_RANGE = 8.0;
    public static final float SHIELD_ABSORPTION = 0.6F;

    public static CreatureActionPolicy.ActionType select(double healthRatio, int shieldCharges,
                                                         boolean hasRecallCandidate,
                                                         double targetDistanceSqr) {
        // A non-finite distance yields NONE before any other check, even at low health.
        if (!Double.isFinite(targetDistanceSqr)) {
            return CreatureActionPolicy.ActionType.NONE;
        }
        // The shield wins only with no charges left and health at or below half: a ratio of 0.5
        // with 0 charges gives SHIELD, while 0.51 falls through.
        if (shieldCharges <= 0 && healthRatio <= SHIELD_HEALTH_RATIO) {
            return CreatureActionPolicy.ActionType.GRAND_ENVOY_SHIELD;
        }
        if (hasRecallCandidate) {
            return CreatureActionPolicy.ActionType.GRAND_ENVOY_RECALL;
        }
        // The check uses squared distance: 8 × 8 = 64, so 64 selects DOMAIN and 64.01 gives NONE.
        if (targetDistanceSqr <= DOMAIN_RANGE * DOMAIN_RANGE) {
            return CreatureActionPolicy.ActionType.GRAND_ENVOY_DOMAIN;
        }
        return CreatureActionPolicy.ActionType.NONE;
    }

    public static float shieldedDamage(float amount) {
        // 60% is absorbed: 10 damage becomes 4.
        return amount * (1.0F - SHIELD_ABSORPTION);
    }

    private GrandEnvoyActionPolicy() {
    }
}
