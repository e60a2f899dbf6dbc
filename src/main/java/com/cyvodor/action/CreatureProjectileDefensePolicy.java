/*
 * Decides whether an envoy may deflect a projectile: its cooldown must be ready, the projectile
 * must not be friendly, and its squared speed must be finite and above a small threshold.
 */
package com.cyvodor.action;

public final class CreatureProjectileDefensePolicy {
    public static final double MIN_PROJECTILE_SPEED_SQR = 0.01;

    public static boolean envoyCanDeflect(boolean cooldownReady, double projectileSpeedSqr,
                                          boolean friendlyProjectile) {
        // NaN or infinite speeds are refused; squared speed must be strictly above 0.01, which
        // means a speed above 0.1, since 0.1 × 0.1 = 0.01.
        return cooldownReady && !friendlyProjectile
                && Double.isFinite(projectileSpeedSqr) && projectileSpeedSqr > MIN_PROJECTILE_SPEED_SQR;
    }

    private CreatureProjectileDefensePolicy() {
    }
}
