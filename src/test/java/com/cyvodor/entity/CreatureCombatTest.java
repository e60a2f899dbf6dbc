/*
 * Checks the combat behaviour of the follower, envoy and grand envoy. It covers how a hit moves
 * dispositions from alert to hostile and back to calm, the action each type uses, and how
 * projectiles are deflected or guarded. It also covers the grand envoy's shield, recall and
 * domain. Helpers spawn creatures at ground level, hit them with indirect magic from a player, and
 * fire a small owned projectile along +z.
 */
package com.cyvodor.entity;

import static com.cyvodor.entity.CreatureDispositionPolicy.Disposition.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyvodor.init.ModEntities;
import java.util.function.Supplier;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import standin.ExampleHost;

class CreatureCombatTest {
    static class Shot extends Projectile { Shot(EntityType<Shot> t, Level l) { super(t, l); } }
    /**
     * JUnit creates a new instance for each test by default, so every test gets its own game.
     */
    ExampleHost.Game g = ExampleHost.start();

    <T extends Entity> T spawn(Supplier<EntityType<T>> type, double x, double z) {
        T e = type.get().create(g.level);
        e.setPos(x, 0, z);
        g.level.addFreshEntity(e);
        return e;
    }
    void hit(LivingEntity c, ServerPlayer p, float a) {
        c.hurtServer(g.level, p.damageSources().indirectMagic(p, p), a);
    }
    Shot shoot(ServerPlayer p, double x) {
        Shot s = spawn(() -> EntityType.Builder.of(Shot::new, MobCategory.MISC).sized(0.25F, 0.25F)
                .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("test", "shot"))), x, 1);
        // spawn placed the shot at y 0; this raises it to y 1 before it is given an owner and a
        // speed of 1.5 along z.
        s.setPos(x, 1, 1);
        s.setOwner(p);
        s.setDeltaMovement(0, 0, 1.5);
        return s;
    }

    @Test
    void provokedCreatureWarnsThenFightsRalliesAndCalms() {
        ServerPlayer p = g.addPlayer("Provoker", 0, 0, 0), far = g.addPlayer("Sniper", 0, 0, 300);
        NihilityFollower f = spawn(ModEntities.NIHILITY_FOLLOWER, 0, 4);
        NihilityEnvoy e = spawn(ModEntities.NIHILITY_ENVOY, 3, 4);
        // One hit alerts both the struck follower and the nearby envoy. The envoy turns hostile
        // after 9 ticks and the follower after 10, with the attacker as its target.
        hit(f, p, 1);
        assertEquals(ALERT, f.getDisposition());
        assertEquals(ALERT, e.getDisposition());
        g.tick(9);
        assertEquals(ALERT, f.getDisposition());
        assertEquals(HOSTILE, e.getDisposition());
        g.tick(1);
        assertEquals(HOSTILE, f.getDisposition());
        assertSame(p, f.getTarget());
        // Removing the target player calms the follower on the next tick.
        g.server.getPlayerList().remove(p);
        g.tick(1);
        assertEquals(CALM, f.getDisposition());
        // A hit from the player 300 blocks away leaves the follower hostile 599 ticks later and
        // calm one tick after that.
        hit(f, far, 1);
        g.tick(599);
        assertEquals(HOSTILE, f.getDisposition());
        g.tick(1);
        assertEquals(CALM, f.getDisposition());
    }

    @Test
    void followerInterceptsEnvoyBackstepsAndShiftsByRift() {
        ServerPlayer a = g.addPlayer("Intercepted", 0, 0, 0), b = g.addPlayer("Chased", 50, 0, 0), c = g.addPlayer("Shifted", 100, 0, 0);
        NihilityFollower f = spawn(ModEntities.NIHILITY_FOLLOWER, 0, 4.5);
        NihilityEnvoy near = spawn(ModEntities.NIHILITY_ENVOY, 50, 2), far = spawn(ModEntities.NIHILITY_ENVOY, 100, 6);
        hit(f, a, 1);
        hit(near, b, 1);
        hit(far, c, 1);
        // After 18 ticks the envoy has stepped back more than 4 blocks from its attacker. By tick
        // 24 the follower's intercept has left its attacker at 15 health and at negative z, and
        // the far envoy has shifted its attacker 2.75 blocks along x.
        g.tick(18);
        assertTrue(near.distanceToSqr(b) > 4 * 4);
        g.tick(6);
        assertEquals(15, a.getHealth(), 1e-4);
        assertTrue(a.getZ() < 0);
        assertEquals(2.75, Math.abs(c.getX() - 100), 0.01);
    }

    @Test
    void envoyDeflectsAndFollowerGuardsAgainstProjectiles() {
        ServerPlayer p = g.addPlayer("Archer", 0, 0, 0);
        NihilityEnvoy e = spawn(ModEntities.NIHILITY_ENVOY, 0, 6);
        NihilityGrandEnvoy ge = spawn(ModEntities.NIHILITY_GRAND_ENVOY, 20, 6);
        spawn(ModEntities.NIHILITY_FOLLOWER, 23, 6);
        NihilityFollower lone = spawn(ModEntities.NIHILITY_FOLLOWER, 40, 6);
        // Shots at the lone envoy and at the grand envoy with a follower beside it are both
        // removed within 8 ticks, and neither envoy is hurt; the lone follower takes damage from
        // its shot.
        Shot s = shoot(p, 0), s2 = shoot(p, 20);
        shoot(p, 40);
        g.tick(8);
        assertTrue(s.isRemoved() && s2.isRemoved());
        assertTrue(lone.getHealth() < lone.getMaxHealth()); // a follower guards allies, not itself
        assertEquals(18, p.getHealth(), 1e-4);
        assertEquals(e.getMaxHealth(), e.getHealth());
        assertEquals(ge.getMaxHealth(), ge.getHealth());
    }

    @Test
    void grandEnvoyShieldsRecallsAndOpensDomain() {
        ServerPlayer a = g.addPlayer("Shielded", 0, 0, 0), b = g.addPlayer("Recalled", 100, 0, 0), c = g.addPlayer("Domained", 200, 0, 0);
        NihilityGrandEnvoy shield = spawn(ModEntities.NIHILITY_GRAND_ENVOY, 0, 10);
        NihilityGrandEnvoy recall = spawn(ModEntities.NIHILITY_GRAND_ENVOY, 100, 12);
        NihilityFollower ally = spawn(ModEntities.NIHILITY_FOLLOWER, 100, -12);
        NihilityGrandEnvoy domain = spawn(ModEntities.NIHILITY_GRAND_ENVOY, 200, 5);
        // After a 45-point hit and 26 ticks the recall has pulled the ally from 24 blocks away to
        // within 3.5. The shield is also up, so a 10-point hit then costs only 4 health.
        hit(shield, a, 45);
        hit(recall, b, 1);
        hit(ally, b, 1);
        hit(domain, c, 1);
        g.tick(26);
        assertTrue(ally.distanceToSqr(recall) < 3.5 * 3.5);
        float h = shield.getHealth();
        hit(shield, a, 10);
        assertEquals(4, h - shield.getHealth(), 1e-4);
        // 15 more ticks let the domain bring its attacker to 18 health and record a suppression
        // end time in persistent data.
        g.tick(15);
        assertEquals(18, c.getHealth(), 1e-4);
        assertTrue(c.getPersistentData().getLongOr("cyvodor.Relic.SuppressedUntil", 0) > 0);
    }
}
