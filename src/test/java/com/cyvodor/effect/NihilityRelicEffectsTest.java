/*
 * Drives each relic effect helper on a live player and plain mobs and checks the damage, messages
 * and movement that follow through normal game events. It ends with a rift after respawn and
 * logout. Two minimal entity classes and an add helper supply a generic mob and projectile. hurt
 * returns the health actually lost.
 */
package com.cyvodor.effect;

import static com.cyvodor.effect.NihilityRelicEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.ExampleHost;

class NihilityRelicEffectsTest {
    static class Mon extends PathfinderMob { Mon(EntityType<Mon> t, Level l) { super(t, l); } }
    static class Shot extends Projectile { Shot(EntityType<Shot> t, Level l) { super(t, l); } }
    /**
     * Builds a throwaway entity type whose id is made from z, so each z gives a distinct id, and
     * places the entity at (0, 0, z).
     */
    static <T extends Entity> T add(ExampleHost.Game g, EntityType.EntityFactory<T> f, MobCategory c, double z) {
        T e = EntityType.Builder.of(f, c).build(ResourceKey.create(Registries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("test", "e" + z))).create(g.level);
        e.setPos(0, 0, z);
        g.level.addFreshEntity(e);
        return e;
    }
    static float hurt(LivingEntity t, LivingEntity by, float a) {
        float h = t.getHealth();
        var d = t.damageSources();
        // Clears invulnerability ticks so back-to-back hits all land; the source is generic, a
        // player attack or a mob attack depending on the attacker.
        t.invulnerableTime = 0;
        t.hurtServer((net.minecraft.server.level.ServerLevel) t.level(), by == null ? d.generic() : by instanceof Player p ? d.playerAttack(p) : d.mobAttack(by), a);
        return h - t.getHealth();
    }

    @Test
    void relicEffectsWorkThroughTheEventsAndClearOnLogoutAndRespawn() {
        var g = ExampleHost.start();
        ServerPlayer p = g.addPlayer("RelicUser", 0, 0, 0);
        Mon m = add(g, Mon::new, MobCategory.MONSTER, 3);
        activateBarrier(p, 100, 2);
        // Under the barrier, a 10-point generic hit costs only 3.5 health.
        assertEquals(3.5F, hurt(p, null, 10), 1e-4);
        Shot s = add(g, Shot::new, MobCategory.MISC, -3);
        s.setDeltaMovement(0, 0, 1);
        g.tick(3);
        assertTrue(s.isRemoved());
        // The shot moving toward the player is removed within 3 ticks, and its effect is reported
        // as the player's first message.
        assertEquals(16.5F, p.getHealth(), 1e-4);
        assertEquals("Your barrier shattered", p.messages.get(0).getString());
        activateNullification(p, 100);
        // While nullification is active, a new harmful effect is refused.
        assertFalse(p.addEffect(new MobEffectInstance(Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, 0) {}), 60)));
        grantSoulShield(p, 5, 100);
        assertEquals(3F, hurt(p, null, 8), 1e-4);
        activateDrum(p, 10);
        g.tick(1);
        assertEquals(17.5F, m.getHealth(), 1e-4);
        assertEquals(13.85F, p.getHealth(), 1e-4);
        assertEquals(1.4F, hurt(p, m, 2), 1e-4);
        g.tick(20);
        activateWarResonance(p, 100);
        markEcho(m, 100);
        markBeacon(m, 100);
        assertEquals(6F, hurt(m, p, 4), 1e-4);
        assertEquals(1.7F, hurt(p, null, 2), 1e-4);
        suppress(p, 100);
        assertEquals(1.05F, hurt(m, p, 1), 1e-4);
        // Stasis freezes the mob: its tick count and position stay fixed for 5 ticks. After it
        // lapses the rift pushes the mob past z = 4.
        applyStasis(m, 10);
        createRift(p);
        int t = m.tickCount;
        g.tick(5);
        assertEquals(t, m.tickCount);
        assertEquals(3, m.getZ());
        g.tick(10);
        assertTrue(m.getZ() > 4);
        // A rift made by the old player object does not move a mob spawned after respawn. A rift
        // made by the respawned player stops acting once that player is removed.
        ServerPlayer q = g.server.getPlayerList().respawn(p);
        Mon m2 = add(g, Mon::new, MobCategory.MONSTER, 3);
        g.tick(6);
        assertEquals(3, m2.getZ());
        createRift(q);
        g.server.getPlayerList().remove(q);
        g.tick(6);
        assertEquals(3, m2.getZ());
    }
}
