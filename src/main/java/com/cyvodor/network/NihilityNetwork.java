/*
 * Registers two client-to-server payloads under protocol version "1" and handles each one on the
 * server thread. A vault search payload sets the search query on the sender's open terminal menu.
 * An open-terminal payload asks the action service to open a portable terminal for the sender.
 */
package com.cyvodor.network;

import com.cyvodor.action.NihilityActionService;
import com.cyvodor.menu.NihilityTerminalMenu;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class NihilityNetwork {
    private NihilityNetwork() {
    }

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(
                VaultSearchPayload.TYPE,
                VaultSearchPayload.CODEC,
                NihilityNetwork::handleVaultSearch
        );
        registrar.playToServer(
                OpenTerminalPayload.TYPE,
                OpenTerminalPayload.CODEC,
                NihilityNetwork::handleOpenTerminal
        );
    }

    private static void handleVaultSearch(VaultSearchPayload payload, IPayloadContext context) {
        // The work is queued onto the main thread, so the player and the open menu are read there
        // and not on the network thread.
        context.enqueueWork(() -> {
            if (!(context.player() instanceof ServerPlayer player)) {
                return;
            }
            if (!(player.containerMenu instanceof NihilityTerminalMenu menu)) {
                return;
            }
            // A mismatched id means the search was typed into a menu that has since closed or been
            // replaced, so the query is dropped.
            if (menu.containerId != payload.containerId() || !menu.stillValid(player)) {
                return;
            }

            menu.setSearchQuery(payload.query());
        });
    }

    private static void handleOpenTerminal(OpenTerminalPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (!(context.player() instanceof ServerPlayer player)) {
                return;
            }

            NihilityActionService.openPortableTerminal(player);
        });
    }
}
