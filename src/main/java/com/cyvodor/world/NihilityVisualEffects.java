/*
 * Draws server-side particle effects for the player weapons, the barrier and shield states,
 * creature and envoy actions, the grand envoy's domain and the saint's challenge. Each public
 * method works out anchor points with up, mid, feet, floor or lineEnd, then draws with three
 * primitives: burst, a straight line, or a horizontal ring. All of them end in burst, which only
 * sends particles when the level is a ServerLevel, so the same call made on a client level draws
 * nothing. Particle types are held as suppliers and resolved at each send. No state is kept
 * between calls.
 */
package com.cyvodor.world;

import com.cyvodor.action.CreatureActionPolicy;
import com.cyvodor.action.GrandEnvoyDomainService;
import com.cyvodor.action.SaintActionPolicy;
import com.cyvodor.challenge.SaintChallengePolicy;
import com.cyvodor.entity.NihilityCreature;
import com.cyvodor.entity.NihilityEnvoy;
import com.cyvodor.entity.NihilityFollower;
import com.cyvodor.entity.NihilityGrandEnvoy;
import com.cyvodor.entity.NihilitySaint;
import com.cyvodor.init.ModParticles;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class NihilityVisualEffects {
    /**
     * Particle types are kept as suppliers and only resolved with get() inside burst, so each type
     * is looked up again on every send.
     */
    private static final Supplier<SimpleParticleType> MOTE = ModParticles.NIHILITY_MOTE;
    private static final Supplier<SimpleParticleType> RIPPLE = ModParticles.NIHILITY_RIPPLE;
    private static final Supplier<SimpleParticleType> SHARD = ModParticles.NIHILITY_SHARD;
    private static final Supplier<SimpleParticleType> EMBER = ModParticles.ABYSS_EMBER;
    private static final Supplier<SimpleParticleType> GLINT = ModParticles.CHAOS_GLINT;
    private static final double DRUM_RADIUS = 14.0;
    /**
     * Largest radius of the contracting ring in riftFieldPulse; the ring shrinks from this value
     * toward the centre.
     */
    private static final double RIFT_RANGE = 7.0;
    /**
     * Spacing in blocks between the points that line places along a segment.
     */
    private static final double LINE_STEP = 0.5;

    /**
     * Selects which windup effect weaponWindup draws for a player weapon action.
     */
    public enum WeaponAction { MISSING_STEP, ZERO_SLASH, BOUNDARY_BREAK }

    private NihilityVisualEffects() {}

    public static void weaponWindup(Player player, WeaponAction action) {
        switch (action) {
            case MISSING_STEP -> burst(player.level(), MOTE, mid(player), 8, 0.3);
            // The shard line runs from the chest 1.5 blocks along the look direction; at LINE_STEP
            // 0.5 that is 3 steps and 4 points.
            case ZERO_SLASH -> line(player.level(), SHARD, mid(player), mid(player).add(player.getLookAngle().scale(1.5)));
            case BOUNDARY_BREAK -> ring(player.level(), EMBER, feet(player), 1.2, 12);
        }
    }

    public static void missingStep(ServerLevel level, Vec3 start, Vec3 destination) {
        line(level, MOTE, up(start, 0.9), up(destination, 0.9));
        burst(level, RIPPLE, up(start, 0.9), 10, 0.3);
        burst(level, SHARD, up(destination, 0.9), 10, 0.3);
    }

    public static void zeroSlash(ServerLevel level, Vec3 start, Vec3 direction, double reach, int chargeTier) {
        // The direction is normalized, so only reach sets the length of the cut; for example reach
        // 8 gives a line of 8 blocks, or 17 points.
        Vec3 end = start.add(direction.normalize().scale(reach));
        line(level, SHARD, start, end);
        // The end burst grows by 4 particles per charge tier: tier 0 gives 6 and tier 2 gives 14.
        burst(level, GLINT, end, 6 + chargeTier * 4, 0.25);
    }

    public static void boundaryBreakWave(ServerLevel level, Vec3 origin, Vec3 direction, int wave) {
        Vec3 forward = direction.normalize();
        // side is forward turned a quarter turn in the horizontal plane. Its length is 2.0 + 0.7
        // per wave only when direction is level, because the y part of forward is dropped: wave 0
        // gives a half-width of 2.0 and wave 2 gives 3.4.
        Vec3 side = new Vec3(-forward.z, 0.0, forward.x).scale(2.0 + wave * 0.7);
        // Each wave moves its centre 2.375 blocks further out from a first offset of 1.75, so
        // waves 0, 1 and 2 sit 1.75, 4.125 and 6.5 blocks ahead, 0.2 above the origin.
        Vec3 centre = up(origin.add(forward.scale(1.75 + wave * 2.375)), 0.2);
        line(level, EMBER, centre.subtract(side), centre.add(side));
        burst(level, SHARD, centre, 6 + wave * 2, 0.4);
    }

    public static void barrierPulse(Player player, int charges) {
        // Ring density follows the charge count: 3 charges give 12 points.
        ring(player.level(), RIPPLE, mid(player), 1.0, 6 + charges * 2);
    }

    public static void barrierImpact(Player player, Vec3 at) {
        burst(player.level(), RIPPLE, at, 8, 0.15);
        burst(player.level(), GLINT, at, 4, 0.1);
    }

    public static void barrierBreak(Player player) {
        burst(player.level(), SHARD, mid(player), 20, 0.5);
        ring(player.level(), RIPPLE, mid(player), 1.4, 16);
    }

    public static void nullificationPulse(Player player) {
        ring(player.level(), MOTE, feet(player), 0.8, 10);
    }

    public static void soulShieldImpact(Player player, float absorbed) {
        // The glint count is 3 plus twice the rounded absorbed amount, capped at 24. Absorbing 4.0
        // gives 11, and absorbing 11.0 would give 25, which is cut to 24.
        burst(player.level(), GLINT, mid(player), Math.min(24, 3 + Math.round(absorbed * 2.0F)), 0.4);
    }

    public static void stasisPulse(LivingEntity entity) {
        // The ring radius follows the entity's own box width, so it stays 0.4 outside the hitbox
        // for both small and large entities.
        ring(entity.level(), RIPPLE, mid(entity), entity.getBbWidth() + 0.4, 10);
    }

    public static void riftFieldPulse(ServerLevel level, Vec3 center, int age, int targets) {
        // Between 2 and 10 embers for a non-negative target count; 8 or more targets all give 10.
        burst(level, EMBER, center, 2 + Math.min(8, targets), 0.3);
        // Every 4th tick a ring is drawn whose radius shrinks over a 20-tick cycle: age 0 gives
        // 7.0, age 4 gives 5.6, age 16 gives 1.4, and age 20 starts again at 7.0.
        if (age % 4 == 0) ring(level, MOTE, center, RIFT_RANGE * (1.0 - (age % 20) / 20.0), 16);
    }

    public static void drumPulse(Player player, int affected) {
        ring(player.level(), EMBER, feet(player), DRUM_RADIUS, 40);
        // The glint burst only appears when at least one target was affected, at 2 particles per
        // target up to 20.
        if (affected > 0) burst(player.level(), GLINT, mid(player), Math.min(20, affected * 2), 0.6);
    }

    public static void creatureFlow(NihilityCreature creature) {
        // Integer division makes the mote count rise by one every second tier: tier 1 gives 1 and
        // tier 3 gives 2. The spread scales with the creature's width.
        burst(creature.level(), MOTE, mid(creature), 1 + creature.getTier() / 2, creature.getBbWidth() * 0.4);
    }

    public static void creatureActionWindup(NihilityCreature creature, CreatureActionPolicy.ActionType action,
            LivingEntity target) {
        // Longer windups give denser rings: 8 points plus one for every two windup ticks.
        ring(creature.level(), RIPPLE, feet(creature), creature.getBbWidth() + 0.5, 8 + action.windupTicks() / 2);
        line(creature.level(), MOTE, mid(creature), mid(target));
    }

    public static void creatureIntercept(NihilityCreature creature, LivingEntity target, boolean hit) {
        // A hit shows a shard burst on the target; a miss only traces a mote line from creature to
        // target.
        if (hit) burst(creature.level(), SHARD, mid(target), 10, 0.3);
        else line(creature.level(), MOTE, mid(creature), mid(target));
    }

    public static void creatureBackstep(NihilityCreature creature, LivingEntity target) {
        burst(creature.level(), RIPPLE, mid(creature), 8, 0.3);
    }

    public static void envoyRiftTelegraph(NihilityEnvoy envoy, LivingEntity target) {
        // The telegraph ring is centred on the target's feet, not on the envoy, so it marks where
        // the rift will land.
        ring(envoy.level(), GLINT, feet(target), target.getBbWidth() + 0.6, 10);
    }

    public static void envoyRiftDirection(NihilityEnvoy envoy, LivingEntity target, Vec3 origin, Vec3 destination,
            boolean moved) {
        if (moved) line(envoy.level(), GLINT, up(origin, 1.0), up(destination, 1.0));
        // When moved, an ember burst of 10 goes at the destination; otherwise a mote burst of 6 at
        // the origin is the only effect.
        burst(envoy.level(), moved ? EMBER : MOTE, moved ? destination : origin, moved ? 10 : 6, 0.3);
    }

    public static void envoyProjectileDeflect(NihilityEnvoy envoy, Vec3 at, Vec3 reflected) {
        burst(envoy.level(), GLINT, at, 8, 0.15);
        // The shard streak leaves the impact point for 1.5 blocks along the reflected direction,
        // whatever that vector's length is.
        line(envoy.level(), SHARD, at, at.add(reflected.normalize().scale(1.5)));
    }

    public static void followerProjectileGuard(NihilityFollower follower, NihilityCreature protectedAlly, Vec3 at) {
        // The mote line joins the protected ally's middle to the point where the projectile was
        // stopped.
        line(follower.level(), MOTE, mid(protectedAlly), at);
        burst(follower.level(), SHARD, at, 8, 0.15);
    }

    public static void grandEnvoyShieldPulse(NihilityGrandEnvoy envoy, int charges) {
        // Each remaining charge adds 3 points to the base 6.
        ring(envoy.level(), RIPPLE, mid(envoy), envoy.getBbWidth() + 0.6, 6 + charges * 3);
    }

    public static void grandEnvoyShieldRaised(NihilityGrandEnvoy envoy, int charges) {
        // One ring per charge, stacked 0.6 apart from 0.4 above the feet: 3 charges give rings at
        // 0.4, 1.0 and 1.6. Zero or negative charges draw no ring.
        for (int i = 0; i < charges; i++) {
            ring(envoy.level(), RIPPLE, up(envoy.position(), 0.4 + i * 0.6), envoy.getBbWidth() + 0.8, 14);
        }
    }

    public static void grandEnvoyShieldImpact(NihilityGrandEnvoy envoy, int charges) {
        burst(envoy.level(), SHARD, mid(envoy), 10, 0.4);
        // A second, wider glint burst is added once no charges remain.
        if (charges <= 0) burst(envoy.level(), GLINT, mid(envoy), 16, 0.6);
    }

    public static void grandEnvoyDomainStart(NihilityGrandEnvoy envoy, BlockPos origin) {
        // The domain rings are centred on the middle of the origin block, at the radius that
        // GrandEnvoyDomainService exposes.
        ring(envoy.level(), EMBER, floor(origin), GrandEnvoyDomainService.RADIUS, 48);
        burst(envoy.level(), GLINT, floor(origin), 20, 1.0);
    }

    public static void grandEnvoyDomainPulse(NihilityGrandEnvoy envoy, BlockPos origin) {
        ring(envoy.level(), EMBER, floor(origin), GrandEnvoyDomainService.RADIUS, 32);
        // The pulse adds an inner mote ring at half the domain radius under the 32-point outer
        // ring.
        ring(envoy.level(), MOTE, floor(origin), GrandEnvoyDomainService.RADIUS / 2.0, 16);
    }

    public static void grandEnvoyRecall(NihilityGrandEnvoy envoy, NihilityCreature ally, Vec3 from, Vec3 destination) {
        burst(envoy.level(), MOTE, from, 10, 0.3);
        line(envoy.level(), GLINT, up(from, 1.0), up(destination, 1.0));
        burst(envoy.level(), RIPPLE, destination, 10, 0.3);
    }

    public static void saintChallengeStart(NihilitySaint saint, BlockPos origin) {
        // The start ring traces the whole arena edge with 96 points; the later boundary ring uses
        // 72.
        ring(saint.level(), GLINT, floor(origin), SaintChallengePolicy.ARENA_RADIUS, 96);
        burst(saint.level(), EMBER, mid(saint), 30, 0.8);
    }

    public static void saintChallengeDeclarationPulse(NihilitySaint saint) {
        ring(saint.level(), RIPPLE, feet(saint), 2.5, 20);
    }

    public static void saintChallengeBoundary(NihilitySaint saint, BlockPos origin) {
        ring(saint.level(), MOTE, floor(origin), SaintChallengePolicy.ARENA_RADIUS, 72);
    }

    public static void saintChallengeEnd(NihilitySaint saint, boolean victory) {
        // Victory gives a 40-shard burst on the saint; any other end gives a ripple ring around it
        // instead.
        if (victory) burst(saint.level(), SHARD, mid(saint), 40, 1.0);
        else ring(saint.level(), RIPPLE, mid(saint), 2.0, 24);
    }

    public static void saintErasureLineTelegraph(NihilitySaint saint, Vec3 origin, Vec3 direction) {
        // Telegraph and resolve both take their end point from lineEnd, so the warning traces the
        // same segment that later resolves.
        line(saint.level(), EMBER, up(origin, 0.1), lineEnd(origin, direction));
    }

    public static void saintErasureLineResolve(NihilitySaint saint, Vec3 origin, Vec3 direction, boolean hit) {
        Vec3 end = lineEnd(origin, direction);
        line(saint.level(), SHARD, up(origin, 0.1), end);
        // A hit ends in 16 glints, a miss in 6.
        burst(saint.level(), GLINT, end, hit ? 16 : 6, 0.4);
    }

    public static void saintMissingZonesTelegraph(NihilitySaint saint, Vec3[] centers) {
        // One ring per zone centre; an empty array draws nothing.
        for (Vec3 center : centers) ring(saint.level(), MOTE, up(center, 0.1), SaintActionPolicy.MISSING_ZONE_RADIUS, 12);
    }

    public static void saintMissingZonesActivate(NihilitySaint saint, Vec3[] centers) {
        for (Vec3 center : centers) {
            ring(saint.level(), EMBER, up(center, 0.1), SaintActionPolicy.MISSING_ZONE_RADIUS, 16);
            burst(saint.level(), SHARD, up(center, 0.3), 8, 0.5);
        }
    }

    public static void saintMissingZonesPulse(NihilitySaint saint, Vec3[] centers) {
        for (Vec3 center : centers) ring(saint.level(), RIPPLE, up(center, 0.1), SaintActionPolicy.MISSING_ZONE_RADIUS, 10);
    }

    private static Vec3 up(Vec3 at, double dy) {
        // Returns a new vector and leaves the given one unchanged.
        return new Vec3(at.x, at.y + dy, at.z);
    }

    private static Vec3 mid(Entity entity) {
        // Half the box height above the entity's position, which is its feet.
        return up(entity.position(), entity.getBbHeight() * 0.5);
    }

    private static Vec3 feet(Entity entity) {
        return up(entity.position(), 0.1);
    }

    private static Vec3 floor(BlockPos pos) {
        // The horizontal centre of the block, 0.1 above its bottom face.
        return new Vec3(pos.getX() + 0.5, pos.getY() + 0.1, pos.getZ() + 0.5);
    }

    private static Vec3 lineEnd(Vec3 origin, Vec3 direction) {
        // The end lies ERASURE_LINE_LENGTH along the normalized direction and is lifted 0.1, like
        // the start point that callers pass.
        return up(origin.add(direction.normalize().scale(SaintActionPolicy.ERASURE_LINE_LENGTH)), 0.1);
    }

    private static void burst(Level level, Supplier<SimpleParticleType> type, Vec3 at, int count, double spread) {
        // Drawing on a non-server level does nothing. sendParticles uses spread as the random
        // offset on each of the three axes, and 0.02 as the particle speed.
        if (level instanceof ServerLevel server) {
            server.sendParticles(type.get(), at.x, at.y, at.z, count, spread, spread, spread, 0.02);
        }
    }

    private static void line(Level level, Supplier<SimpleParticleType> type, Vec3 from, Vec3 to) {
        Vec3 delta = to.subtract(from);
        // At least one step, so a zero-length segment still draws two points on the same spot. A
        // length of 3.2 gives ceil(6.4) = 7 steps.
        int steps = Math.max(1, (int) Math.ceil(delta.length() / LINE_STEP));
        // The loop runs through i == steps, so both ends are drawn: 7 steps give 8 points about
        // 0.46 apart.
        for (int i = 0; i <= steps; i++) burst(level, type, from.add(delta.scale(i / (double) steps)), 1, 0.0);
    }

    private static void ring(Level level, Supplier<SimpleParticleType> type, Vec3 centre, double radius, int points) {
        for (int i = 0; i < points; i++) {
            // Points are spaced evenly around the full circle (10 points are 36 degrees apart) on
            // the centre's y level. A count of 0 skips the loop, so nothing is divided by zero.
            double angle = Math.PI * 2.0 * i / points;
            burst(level, type, centre.add(Math.cos(angle) * radius, 0.0, Math.sin(angle) * radius), 1, 0.0);
        }
    }
}
