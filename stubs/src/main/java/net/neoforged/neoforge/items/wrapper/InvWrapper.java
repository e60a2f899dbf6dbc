// Stand-in for net.neoforged.neoforge.items.wrapper.InvWrapper (NeoForge): item handler over a Container.
package net.neoforged.neoforge.items.wrapper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
public class InvWrapper implements net.neoforged.neoforge.items.IItemHandler {
    private final Container inv;
    public InvWrapper(Container c) { inv = c; }
    public int getSlots() { return inv.getContainerSize(); }
    public ItemStack getStackInSlot(int i) { return inv.getItem(i); }
    public ItemStack insertItem(int i, ItemStack s, boolean simulate) {
        ItemStack in = inv.getItem(i);
        // Never asks the container's canPlaceItem, unlike NeoForge's InvWrapper, which returns the
        // stack unchanged when placement is refused.
        int n = in.isEmpty() || ItemStack.isSameItemSameComponents(in, s) ? Math.min(s.getCount(), Math.min(inv.getMaxStackSize(), s.getMaxStackSize()) - in.getCount()) : 0;
        if (n <= 0) return s;
        if (!simulate) { inv.setItem(i, s.copyWithCount(in.getCount() + n)); inv.setChanged(); }
        return s.copyWithCount(s.getCount() - n);
    }
    public ItemStack extractItem(int i, int n, boolean simulate) {
        ItemStack in = inv.getItem(i);
        n = Math.min(n, in.getCount());
        if (!simulate && n > 0) { inv.setItem(i, in.copyWithCount(in.getCount() - n)); inv.setChanged(); }
        return in.copyWithCount(n);
    }
}
