/*
 * Checks trading with a calm follower: emeralds buy a relic fragment, and the creature refuses
 * others while trading. When hit it closes the trade menu and turns hostile. A trader seal curio
 * halves the cooldown, and walking away closes the menu. Each test spawns one follower two blocks
 * from the player. The trade helper opens the menu and shift-clicks the emeralds and then slot 1.
 */
package com.cyvodor.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.cyvodor.init.*;
import com.cyvodor.menu.NihilityTradeMenu;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;
import standin.ExampleHost;
import top.theillusivec4.curios.api.CuriosApi;

class TradingTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private final ExampleHost.Game g = ExampleHost.start();

    @Test
    void calmCreatureTradesEmeraldsForAFragmentThenCoolsDown() {
        ServerPlayer p = g.addPlayer("TradeA", 0.5, 0, 0.5);
        NihilityFollower f = spawn();
        // The cost is 8, so 16 emeralds leave 8 in the player's first slot, and the fragment lands
        // in inventory slot 8.
        NihilityTradeMenu m = trade(p, f, 16);
        assertEquals(8, ((NihilityTradeMenu) g.client.player.containerMenu).getCost());
        assertEquals(CreatureDispositionPolicy.Disposition.TRADING, f.getDisposition());
        assertTrue(p.getInventory().getItem(8).is(ModItems.NIHILITY_RELIC_FRAGMENT.get()));
        m.clicked(1, 0, ContainerInput.QUICK_MOVE, p);
        assertEquals("This creature can trade again in 60 s", last(p));

        ServerPlayer q = g.addPlayer("TradeB", 0.5, 0, 2.5);
        // While the first player trades, a second player is refused with FAIL.
        assertEquals(InteractionResult.FAIL, f.interact(q, HAND));
        assertEquals("This creature is trading with someone else", last(q));
        // Hitting the follower closes the first player's trade menu, returning the player to the
        // inventory menu.
        f.hurtServer(g.level, q.damageSources().playerAttack(q), 1);
        assertSame(p.inventoryMenu, p.containerMenu);
        assertEquals(8, p.getInventory().getItem(0).getCount());
        assertEquals(InteractionResult.FAIL, f.interact(p, HAND));
        assertEquals("This creature is hostile and will not trade", last(p));
    }

    @Test
    void traderSealHalvesTheCooldownAndLeavingClosesTheMenu() {
        ServerPlayer p = g.addPlayer("TradeSeal", 0.5, 0, 0.5);
        CuriosApi.getCuriosInventory(p).get().setEquippedCurio("charm", 0, new ItemStack(ModItems.TRADER_SEAL.get()));
        NihilityFollower f = spawn();
        // With 17 emeralds at the same cost, 9 remain, and the cooldown becomes 30 s instead of
        // 60.
        NihilityTradeMenu m = trade(p, f, 17);
        assertEquals("Trader Seal: trade cooldown halved", last(p));
        g.tick(1);
        m.clicked(1, 0, ContainerInput.QUICK_MOVE, p);
        assertEquals("This creature can trade again in 30 s", last(p));
        // Moving the player to x 12, about 9.5 blocks from the follower, closes the menu on the
        // next tick and leaves the follower calm.
        p.setPos(12, 0, 0.5);
        g.tick(1);
        assertSame(p.inventoryMenu, p.containerMenu);
        assertEquals(9, p.getInventory().getItem(0).getCount());
        assertEquals(CreatureDispositionPolicy.Disposition.CALM, f.getDisposition());
    }

    private NihilityFollower spawn() {
        NihilityFollower f = ModEntities.NIHILITY_FOLLOWER.get().create(g.level);
        f.setPos(2.5, 0, 0.5);
        g.level.addFreshEntity(f);
        return f;
    }

    private static NihilityTradeMenu trade(ServerPlayer p, NihilityCreature c, int emeralds) {
        assertEquals(InteractionResult.SUCCESS, c.interact(p, HAND));
        NihilityTradeMenu m = (NihilityTradeMenu) p.containerMenu;
        p.getInventory().add(new ItemStack(Items.EMERALD, emeralds));
        m.clicked(29, 0, ContainerInput.QUICK_MOVE, p);
        m.clicked(1, 0, ContainerInput.QUICK_MOVE, p);
        return m;
    }

    private static String last(ServerPlayer p) {
        return p.messages.get(p.messages.size() - 1).getString();
    }
}
