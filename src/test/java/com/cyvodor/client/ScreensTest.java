/*
 * Checks two client screens end to end. Interacting with a calm envoy opens the trade screen,
 * whose drawn text and slot frames are inspected. A key press opens the vault terminal screen, and
 * typing in its search box narrows the slots the server sends back.
 */
package com.cyvodor.client;

import static com.cyvodor.menu.NihilityTerminalLayout.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyvodor.client.screen.NihilityTerminalScreen;
import com.cyvodor.client.screen.NihilityTradeScreen;
import com.cyvodor.entity.NihilityCreature;
import com.cyvodor.init.ModEntities;
import com.cyvodor.menu.NihilityTerminalMenu;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import standin.ExampleHost;

class ScreensTest {
    @Test
    void usingCalmCreatureShowsTradeScreenWithItsOffer() {
        var game = ExampleHost.start();
        var p = game.addPlayer("ScreenTrader", 0, 0, 0);
        NihilityCreature envoy = ModEntities.NIHILITY_ENVOY.get().create(game.level);
        envoy.setPos(2, 0, 0);
        game.level.addFreshEntity(envoy);
        envoy.interact(p, InteractionHand.MAIN_HAND);
        var g = new GuiGraphicsExtractor();
        assertInstanceOf(NihilityTradeScreen.class, game.client.screen).extractRenderState(g, 0, 0, 0);
        var texts = g.calls.stream().filter(c -> c.kind().equals("text")).map(GuiGraphicsExtractor.Call::value).toList();
        assertTrue(texts.contains("12 -> 1") && texts.contains("Trade: Nihility Envoy") && texts.contains("Inventory"), texts.toString());
        // One 18x18 fill is drawn per slot of the player's open menu. None of those frames may
        // overlap the offer text, taken as a box 42 wide and 8 high from its drawn position.
        var frames = g.calls.stream().filter(c -> c.kind().equals("fill") && c.value().equals("18x18")).toList();
        var offer = g.calls.stream().filter(c -> c.value().equals("12 -> 1")).findFirst().orElseThrow();
        assertEquals(p.containerMenu.slots.size(), frames.size());
        assertTrue(frames.stream().noneMatch(f -> offer.x() < f.x() + 18 && f.x() < offer.x() + 42 && offer.y() < f.y() + 18 && f.y() < offer.y() + 8));
    }

    @Test
    void terminalKeyOpensVaultAndSearchNarrowsServerSlots() {
        var game = ExampleHost.start();
        var p = game.addPlayer("ScreenSearcher", 0, 0, 0);
        p.getEnderChestInventory().setItem(0, new ItemStack(Items.DIAMOND, 2));
        p.getEnderChestInventory().setItem(5, new ItemStack(Items.EMERALD, 3));
        // A click on key code 86 followed by one tick is enough for both the terminal screen and
        // its menu to be open.
        KeyMapping.click(86);
        game.tick(1);
        var screen = assertInstanceOf(NihilityTerminalScreen.class, game.client.screen);
        var menu = assertInstanceOf(NihilityTerminalMenu.class, p.containerMenu);
        assertEquals(Items.DIAMOND, menu.getSlot(0).getItem().getItem());
        // Clicks one pixel inside the search box to focus it before typing. The box sits at the
        // centred screen origin plus the layout's search offsets.
        screen.mouseClicked((screen.width - IMAGE_WIDTH) / 2 + SEARCH_X + 1, (screen.height - IMAGE_HEIGHT) / 2 + SEARCH_Y + 1);
        "emer".chars().forEach(c -> {
            screen.keyPressed(new KeyEvent(Character.toUpperCase(c), 0, 0));
            screen.charTyped((char) c);
        });
        // Each letter was sent as an upper-case key press and then typed as a character, and the
        // screen stayed open. After "emer" only the emerald stack from vault slot 5 (count 3) is
        // shown, now in menu slot 0, and slot 1 is empty.
        assertSame(screen, game.client.screen);
        assertEquals(3, menu.getSlot(0).getItem().getCount());
        assertTrue(menu.getSlot(1).getItem().isEmpty());
    }
}
