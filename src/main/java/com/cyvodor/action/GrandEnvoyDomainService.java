/*
 * Applies the grand envoy's domain as periodic pulses. On server ticks where the domain is active
 * and game time is a multiple of 20, each living entity within 8 blocks of the origin block's
 * centre takes damage and is suppressed, unless it is a spectator or a NihilityCreature. A visual
 * pulse then plays at the origin.
 */
package com.cyvodor.action;

import com.cyvodor.effect.NihilityRelicEffects;
import com.cyvodor.entity.NihilityCreature;
import com.cyvodor.entity.NihilityGrandEnvoy;
import com.cyvodor.world.NihilityVisualEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class GrandEnvoyDomainService {
    public static final int PULSE_INTERVAL_TICKS = 20;
    public static final double RADIUS = 8.0;
    public static final float DAMAGE = 2.0F;
    public static final int SUPPRESS_TICKS = 40;

    public static void tickDomain(ServerLevel level, NihilityGrandEnvoy envoy) {
        long now = level.getGameTime();
        // Pulses follow absolute game time rather than the domain's start, so the first pulse
        // comes 0 to 19 ticks after the domain opens.
        if (!envoy.isDomainActive(now) || now % PULSE_INTERVAL_TICKS != 0L) return;

        BlockPos origin = envoy.getDomainOrigin();
        Vec3 center = Vec3.atCenterOf(origin);
        // The inflated box gathers candidates cheaply; the predicate's distance check then trims
        // them to a sphere around the block centre. Excluding NihilityCreature spares the envoy
        // and every other creature type.
        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, new AABB(origin).inflate(RADIUS),
                entity -> entity.isAlive() && !(entity instanceof NihilityCreature) && !entity.isSpectator()
                        && entity.distanceToSqr(center) <= RADIUS * RADIUS)) {
            // The envoy is both the direct and the causing entity of the magic damage; suppression
            // follows whatever hurtServer returns.
            entity.hurtServer(level, envoy.damageSources().indirectMagic(envoy, envoy), DAMAGE);
            NihilityRelicEffects.suppress(entity, SUPPRESS_TICKS);
        }
        // The visual pulse plays on every pulse tick, even when no entity was in range.
        NihilityVisualEffects.grandEnvoyDomainPulse(envoy, origin);
    }

    private GrandEnvoyDomainService() {
    }
}
