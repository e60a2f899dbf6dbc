// Stand-in for net.minecraft.world.inventory.InventoryMenu (Minecraft): player menu.
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
/**
 * Holds only the 36 inventory slots, with no armor, offhand or crafting grid.
 */
public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory i, boolean a, Player o) { super(null, 0); addStandardInventorySlots(i, 8, 84); }
    public ItemStack quickMoveStack(Player p, int i) {
        ItemStack s = getSlot(i).getItem(), copy = s.copy();
        return moveItemStackTo(s, i < 27 ? 27 : 0, i < 27 ? 36 : 27, false) ? copy : ItemStack.EMPTY;
    }
    public boolean stillValid(Player p) { return true; }
}
