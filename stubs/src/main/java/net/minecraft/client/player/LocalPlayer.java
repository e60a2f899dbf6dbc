// Stand-in for net.minecraft.client.player.LocalPlayer (Minecraft): the client's player.
package net.minecraft.client.player;
public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    public LocalPlayer(net.minecraft.client.multiplayer.ClientLevel l, String name) { super(l, name); }
}
