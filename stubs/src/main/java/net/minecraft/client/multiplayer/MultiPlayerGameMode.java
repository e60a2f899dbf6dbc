// Stand-in for net.minecraft.client.multiplayer.MultiPlayerGameMode (Minecraft): actions reaching the linked server player.
package net.minecraft.client.multiplayer;
public record MultiPlayerGameMode(net.minecraft.server.level.ServerPlayer serverPlayer) {
    /**
     * Runs the server side directly here; Minecraft sends a packet.
     */
    public void handleInventoryButtonClick(int containerId, int id) {
        var m = serverPlayer.containerMenu;
        if (m.containerId == containerId && m.stillValid(serverPlayer) && m.clickMenuButton(serverPlayer, id)) m.broadcastChanges();
    }
}
