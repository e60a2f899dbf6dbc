// Stand-in for net.neoforged.neoforge.items.IItemHandler (NeoForge): item slots.
package net.neoforged.neoforge.items;
import net.minecraft.world.item.ItemStack;
public interface IItemHandler {
    int getSlots();
    ItemStack getStackInSlot(int i);
    ItemStack insertItem(int i, ItemStack s, boolean simulate);
    ItemStack extractItem(int i, int n, boolean simulate);
}
