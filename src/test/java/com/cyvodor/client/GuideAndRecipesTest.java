/*
 * Checks the guide book against the rituals the client received from the server. A helper opens
 * the book by using the guide item. It then pages forward until a page whose text starts with a
 * given title line is drawn, and the tests read that page's text. One test checks tier grouping,
 * entry order and the integrations page. The other checks that logging out empties the received
 * rituals and leaves a placeholder line.
 */
package com.cyvodor.client;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.cyvodor.init.ModItems;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import standin.ExampleHost;

class GuideAndRecipesTest {
    /**
     * Returns the whole drawn string of the first page whose text starts with the title followed
     * by a newline. It turns at most one page per page of the book, so a title on no page ends in
     * a failed assertion rather than a loop.
     */
    private static String page(ExampleHost.Game game, String title) {
        ItemStack guide = new ItemStack(ModItems.NIHILITY_GUIDE.get());
        game.client.player.setItemInHand(MAIN_HAND, guide);
        guide.getItem().use(game.client.level, game.client.player, MAIN_HAND);
        var book = (BookViewScreen) game.client.screen;
        for (int turn = 0; turn < book.book.pages().size(); turn++) {
            var g = new GuiGraphicsExtractor();
            book.extractRenderState(g, 0, 0, 0);
            var drawn = g.calls.stream().map(GuiGraphicsExtractor.Call::value).filter(s -> s.startsWith(title + "\n")).findFirst();
            if (drawn.isPresent()) return drawn.get();
            book.mouseClicked(book.width / 2 + 21, 160); // the forward page button
        }
        return fail(title + " is not drawn on any page");
    }

    @Test
    void guideListsSyncedRitualsByTierAndIntegrations() {
        var game = ExampleHost.start();
        game.addPlayer("GuideReader", 0, 0, 0);
        String lesser = page(game, "Lesser Rituals");
        int dormant = lesser.indexOf("Dormant Altar: 8 Emerald -> 1 Nihility Relic Fragment, 10 energy");
        // The Dormant entry must be present (index 0 or more) and come before the Awakened entry;
        // a missing Awakened entry gives -1, which also fails the check.
        assertTrue(0 <= dormant && dormant < lesser.indexOf("Awakened Altar: 4 Nihility Relic Fragment -> 1 Nihility Core, 40 energy"), lesser);
        assertFalse(lesser.contains("Trader Seal"));
        assertTrue(page(game, "Greater Rituals").endsWith("Resonant Altar: 1 Nihility Core -> 1 Trader Seal, 80 energy"));
        assertTrue(page(game, "Integrations").endsWith("JEI: loaded\nWaystones: not installed\nCurios: loaded"));
    }

    @Test
    void loggingOutDropsReceivedRituals() {
        var game = ExampleHost.start();
        game.addPlayer("GuideLeaver", 0, 0, 0);
        assertEquals(3, NihilityClientRecipes.rituals().size());
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        assertTrue(NihilityClientRecipes.rituals().isEmpty());
        assertTrue(page(game, "Lesser Rituals").endsWith("No rituals received from the server yet."));
    }
}
