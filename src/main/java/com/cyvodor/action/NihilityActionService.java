/*
 * Opens the terminal menu for a server player, backed by that player's ender chest inventory and
 * titled with a translatable key.
 */
package com.cyvodor.action;

import com.cyvodor.menu.NihilityTerminalMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleMenuProvider;

public final class NihilityActionService {
    private static final String TERMINAL_TITLE = "container.cyvodor.nihility_terminal";

    private NihilityActionService() {
    }

    public static void openPortableTerminal(ServerPlayer player) {
        Container vault = player.getEnderChestInventory();
        // The lambda captures the ender chest container, and the extra buffer carries its slot
        // count to the client side of the menu.
        player.openMenu(new SimpleMenuProvider(
                (containerId, inventory, menuPlayer) -> new NihilityTerminalMenu(containerId, inventory, vault),
                Component.translatable(TERMINAL_TITLE)
        ), buffer -> buffer.writeVarInt(vault.getContainerSize()));
    }
}
