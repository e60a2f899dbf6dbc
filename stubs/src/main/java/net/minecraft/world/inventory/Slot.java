// Stand-in for net.minecraft.world.inventory.Slot (Minecraft): menu slot.
package net.minecraft.world.inventory;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
/**
 * Reads and writes one container index, while index is the slot's position in the owning menu's
 * list.
 */
public class Slot {
    public final Container container;
    private final int slot;
    public final int x, y;
    public int index;
    public Slot(Container c, int i, int x, int y) { container = c; slot = i; this.x = x; this.y = y; }
    public ItemStack getItem() { return container.getItem(slot); }
    public boolean hasItem() { return !getItem().isEmpty(); }
    public void set(ItemStack s) { container.setItem(slot, s); setChanged(); }
    public void setChanged() { container.setChanged(); }
    public ItemStack remove(int n) { return container.removeItem(slot, n); }
    public boolean mayPlace(ItemStack s) { return true; }
    public boolean mayPickup(Player p) { return true; }
    public void onTake(Player p, ItemStack s) { setChanged(); }
    public int getMaxStackSize(ItemStack s) { return Math.min(container.getMaxStackSize(), s.getMaxStackSize()); }
}
