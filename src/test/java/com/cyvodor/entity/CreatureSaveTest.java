/*
 * Checks that creature state survives a save and load: a grand envoy's ritual shield charges,
 * another grand envoy's open domain, and a saint's active challenge. It also checks that the trade
 * cooldown carries over and that the challenge ends when its player leaves the arena. reload
 * writes the entity to a tag and discards it. It then spawns a fresh entity of the same type at
 * the same x and z and loads the tag into it.
 */
package com.cyvodor.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.cyvodor.challenge.SaintChallengeService;
import com.cyvodor.init.ModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.*;
import org.junit.jupiter.api.Test;
import standin.ExampleHost;

class CreatureSaveTest {
    private final ExampleHost.Game g = ExampleHost.start();

    @Test
    void cooldownsShieldDomainAndChallengeSurviveSaveAndLoad() {
        ServerPlayer p = g.addPlayer("SaveA", 4.5, 0, 0.5), q = g.addPlayer("SaveB", 5.5, 0, 40.5);
        var a = spawn(ModEntities.NIHILITY_GRAND_ENVOY.get(), 0.5, 0.5);
        var b = spawn(ModEntities.NIHILITY_GRAND_ENVOY.get(), 8.5, 0.5);
        var s = spawn(ModEntities.NIHILITY_SAINT.get(), 0.5, 40.5);
        var altar = new BlockPos(0, 0, 40);
        // The player trades with the saint first; the challenge toggle at the altar with argument
        // 3 must then succeed.
        trade(q, s);
        assertTrue(SaintChallengeService.toggle(g.level, altar, q, 3));
        g.tick(30);
        a.hurtServer(g.level, p.damageSources().playerAttack(p), 60);
        g.tick(31); // shield up, domain open, fight on
        a = reload(a);
        b = reload(b);
        s = reload(s);
        assertEquals(3, a.getRitualShieldCharges());
        assertTrue(b.isDomainActive(g.level.getGameTime()));
        assertEquals(NihilitySaint.ChallengePhase.ACTIVE, s.getChallengePhase());
        ServerPlayer r = g.addPlayer("SaveC", b.getX(), 0, 6.5);
        b.hurtServer(g.level, r.damageSources().playerAttack(r), 1);
        // The reloaded domain envoy still reacts to a hit: 7 ticks later it is hostile with no
        // action running.
        g.tick(7);
        assertEquals(CreatureDispositionPolicy.Disposition.HOSTILE, b.getDisposition());
        assertFalse(b.hasActiveCreatureAction());
        // Moving the challenger to x 40 takes it out of the arena, and the challenge ends on the
        // next tick.
        q.setPos(40, 0, 40.5);
        g.tick(1);
        assertEquals("You left the arena; the challenge ends", last(q));
        s = reload(s);
        assertEquals("SAINT_BUSY", SaintChallengeService.inspect(g.level, altar, q, 3).status().name());
        trade(q, s);
        // About 69 ticks have passed since the first trade, and 57 s of cooldown is reported.
        assertEquals("This creature can trade again in 57 s", last(q));
    }

    private <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T e = type.create(g.level);
        e.setPos(x, 0, z);
        g.level.addFreshEntity(e);
        return e;
    }

    @SuppressWarnings("unchecked")
    private <T extends Entity> T reload(T e) {
        TagValueOutput out = TagValueOutput.create();
        e.saveWithoutId(out);
        e.discard();
        T fresh = spawn((EntityType<T>) e.getType(), e.getX(), e.getZ());
        fresh.load(TagValueInput.create(out.buildResult()));
        return fresh;
    }

    /**
     * Opens the trade menu, adds 20 emeralds, shift-clicks menu slot 29 and then slot 1, and
     * closes the menu.
     */
    private static void trade(ServerPlayer p, NihilityCreature c) {
        c.interact(p, InteractionHand.MAIN_HAND);
        p.getInventory().add(new ItemStack(Items.EMERALD, 20));
        p.containerMenu.clicked(29, 0, ContainerInput.QUICK_MOVE, p);
        p.containerMenu.clicked(1, 0, ContainerInput.QUICK_MOVE, p);
        p.closeContainer();
    }

    private static String last(ServerPlayer p) {
        return p.messages.get(p.messages.size() - 1).getString();
    }
}
