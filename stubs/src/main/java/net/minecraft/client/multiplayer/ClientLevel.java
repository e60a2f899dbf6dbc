// Stand-in for net.minecraft.client.multiplayer.ClientLevel (Minecraft): the client's level.
package net.minecraft.client.multiplayer;
public class ClientLevel extends net.minecraft.world.level.Level {
    public ClientLevel() { super(OVERWORLD, true); }
}
