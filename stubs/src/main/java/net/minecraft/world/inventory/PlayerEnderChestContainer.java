// Stand-in for net.minecraft.world.inventory.PlayerEnderChestContainer (Minecraft): 27 slots.
package net.minecraft.world.inventory;
import net.minecraft.world.*;
/**
 * Just a 27-slot container.
 */
public class PlayerEnderChestContainer extends SimpleContainer {
    public PlayerEnderChestContainer() { super(27); }
}
