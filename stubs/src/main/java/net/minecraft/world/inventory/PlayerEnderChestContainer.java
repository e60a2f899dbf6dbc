// Stand-in for net.minecraft.world.inventory.PlayerEnderChestContainer (Minecraft): 27 slots.
package net.minecraft.world.inventory;
public class PlayerEnderChestContainer extends net.minecraft.world.SimpleContainer {
    public PlayerEnderChestContainer() { super(27); }
}
