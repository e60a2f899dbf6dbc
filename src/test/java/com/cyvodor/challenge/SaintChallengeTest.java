/*
 * Runs the Saint challenge through SaintChallengeService against a saint at the world origin,
 * homed there with radius 8, and checks start statuses, chat messages, combat timing, the arena
 * edge and drops. toggle starts or withdraws a challenge at tier 3 from BlockPos.ZERO, and inspect
 * reports the start status for any tier. restart waits 300 ticks for any cooldown to pass, moves
 * the player to x 5.5 and toggles again, asserting that it started. Each test gets a fresh game
 * from the field.
 */
package com.cyvodor.challenge;

import static com.cyvodor.challenge.SaintChallengePolicy.StartStatus.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyvodor.entity.NihilitySaint;
import com.cyvodor.entity.NihilitySaint.ChallengePhase;
import com.cyvodor.init.*;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;
import standin.ExampleHost;

class SaintChallengeTest {
    private final ExampleHost.Game g = ExampleHost.start();

    @Test
    void challengeDeclaresThenFightsWithLineAndZonesAndDropsOnVictory() {
        ServerPlayer p = g.addPlayer("SaintWin", 12.5, 0, 0.5);
        NihilitySaint s = saint();
        assertTrue(toggle(p));
        assertEquals("The Saint accepts: 3 s to prepare, stay within 28 blocks, win within 4 min", last(p));
        // During the 60-tick declaration (3 s) the saint ignores damage and no new message is sent
        // through tick 59.
        assertFalse(s.hurtServer(g.level, p.damageSources().playerAttack(p), 10));
        g.tick(59);
        assertEquals(1, p.messages.size());
        g.tick(1);
        assertEquals("The challenge begins", last(p));
        g.tick(25); // erasure line: 24 ticks windup, 14 damage
        // The erasure line takes 14 of the player's 20 health, leaving 6.
        assertEquals(6F, p.getHealth());
        p.heal(20);
        g.tick(80); // missing zones open under the player, push it out
        // The player began at x 12.5; the zones have moved them past x 15.
        assertTrue(p.getX() > 15);
        assertTrue(s.hurtServer(g.level, p.damageSources().playerAttack(p), 1000));
        assertEquals("You defeated the Saint", last(p));
        // Victory drops 1 Nihility Core and 2 Relic Fragments within 2 blocks of the saint, in
        // that order.
        assertEquals(List.of("1 " + ModItems.NIHILITY_CORE.get(), "2 " + ModItems.NIHILITY_RELIC_FRAGMENT.get()),
                g.level.getEntitiesOfClass(ItemEntity.class, s.getBoundingBox().inflate(2)).stream()
                        .map(e -> e.getItem().getCount() + " " + e.getItem().getItem()).toList());
    }

    @Test
    void statusesAndEndReasons() {
        ServerPlayer a = g.addPlayer("SaintEndA", 5.5, 0, 0.5);
        // The first toggle, before any saint exists, fails with a message.
        assertFalse(toggle(a));
        assertEquals("No Saint within 24 blocks", last(a));
        NihilitySaint s = saint();
        // Tier 2 is too low, and at tier 3 a creative player is refused; adventure mode is
        // accepted.
        assertEquals(TIER_TOO_LOW, inspect(a, 2));
        a.gameMode.changeGameModeForPlayer(GameType.CREATIVE);
        assertEquals(PLAYER_INVALID, inspect(a, 3));
        a.gameMode.changeGameModeForPlayer(GameType.ADVENTURE);
        assertTrue(toggle(a));
        ServerPlayer b = g.addPlayer("SaintEndB", 6.5, 0, 0.5);
        // While a holds the challenge, b is told the saint is busy and a is told it is their own;
        // a second toggle by a withdraws it.
        assertEquals(SAINT_BUSY, inspect(b, 3));
        assertEquals(OWN_CHALLENGE, inspect(a, 3));
        assertTrue(toggle(a));
        assertEquals("The challenge was withdrawn", last(a));
        assertEquals(SAINT_BUSY, inspect(a, 3)); // cooldown

        restart(a);
        g.tick(61);
        s.hurtServer(g.level, a.damageSources().playerAttack(a), 40);
        a.setPos(30, 0, 0.5);
        g.tick(1);
        // Leaving the arena ends the challenge and restores the saint to full health, undoing the
        // 40 damage.
        assertEquals("You left the arena; the challenge ends", last(a));
        assertEquals(s.getMaxHealth(), s.getHealth());

        restart(a);
        a.gameMode.changeGameModeForPlayer(GameType.CREATIVE);
        g.tick(1);
        // Switching to creative mid-challenge ends it on the next tick.
        assertEquals("The challenge needs a player in survival or adventure", last(a));

        a.gameMode.changeGameModeForPlayer(GameType.SURVIVAL);
        restart(a);
        // 100 damage kills the player, and the next tick reports the defeat.
        a.hurtServer(g.level, a.damageSources().generic(), 100);
        g.tick(1);
        assertEquals("You were defeated by the Saint", last(a));

        restart(b);
        // When the challenger disconnects, the saint returns to NONE on the next tick.
        g.server.getPlayerList().remove(b);
        g.tick(1);
        assertEquals(ChallengePhase.NONE, s.getChallengePhase());
    }

    private NihilitySaint saint() {
        NihilitySaint s = ModEntities.NIHILITY_SAINT.get().create(g.level);
        s.setPos(0.5, 0, 0.5);
        s.setHomeTo(BlockPos.ZERO, 8);
        g.level.addFreshEntity(s);
        return s;
    }

    private void restart(ServerPlayer p) {
        g.tick(300);
        p.setPos(5.5, 0, 0.5);
        assertTrue(toggle(p));
    }

    private SaintChallengePolicy.StartStatus inspect(ServerPlayer p, int tier) {
        return SaintChallengeService.inspect(g.level, BlockPos.ZERO, p, tier).status();
    }

    private boolean toggle(ServerPlayer p) {
        return SaintChallengeService.toggle(g.level, BlockPos.ZERO, p, 3);
    }

    private static String last(ServerPlayer p) {
        return p.messages.get(p.messages.size() - 1).getString();
    }
}
