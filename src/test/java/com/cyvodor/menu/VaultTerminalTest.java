/*
 * Checks the vault terminal through its network payloads. Opening it shows the terminal screen
 * over the player's ender chest, and a search narrows the slots shown on the client.
 * Shift-clicking from the player inventory stores items into the vault.
 */
package com.cyvodor.menu;

import static org.junit.jupiter.api.Assertions.*;

import com.cyvodor.client.screen.NihilityTerminalScreen;
import com.cyvodor.init.ModItems;
import com.cyvodor.network.*;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import org.junit.jupiter.api.Test;
import standin.ExampleHost;

class VaultTerminalTest {
    @Test
    void terminalOpensSearchesAndStores() {
        var game = ExampleHost.start();
        var p = game.addPlayer("VaultKeeper", 0.5, 0, 0.5);
        var vault = p.getEnderChestInventory();
        vault.setItem(0, new ItemStack(Items.EMERALD, 10));
        vault.setItem(1, new ItemStack(ModItems.NIHILITY_CORE.get(), 2));
        vault.setItem(2, new ItemStack(Items.EMERALD, 64));
        ClientPacketDistributor.sendToServer(new OpenTerminalPayload());
        var menu = (NihilityTerminalMenu) p.containerMenu;
        assertInstanceOf(NihilityTerminalScreen.class, game.client.screen);
        var shown = game.client.player.containerMenu;
        // The search text has a leading space and upper case yet still matches the core. The
        // second search names a container id one above the open menu, and the client view stays
        // filtered to the core.
        ClientPacketDistributor.sendToServer(new VaultSearchPayload(menu.containerId, " CORE"));
        ClientPacketDistributor.sendToServer(new VaultSearchPayload(menu.containerId + 1, ""));
        assertSame(ModItems.NIHILITY_CORE.get(), shown.getSlot(0).getItem().getItem());
        assertTrue(shown.getSlot(1).getItem().isEmpty());
        p.getInventory().setItem(0, new ItemStack(Items.EMERALD, 60));
        // The 60 emeralds first fill the 10-stack in vault slot 0 to 64 (54 moved). The other 6 go
        // to empty slot 3, and the full stack in slot 2 takes none.
        menu.clicked(27 + 27, 0, ContainerInput.QUICK_MOVE, p);
        assertEquals(64, vault.getItem(0).getCount());
        assertEquals(6, vault.getItem(3).getCount());
        assertTrue(p.getInventory().getItem(0).isEmpty());
    }
}
