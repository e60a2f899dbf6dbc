// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu (Minecraft): menu, syncs to `remote`.
package net.minecraft.world.inventory;
import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
/**
 * Keeps slots, synced ints and the carried stack; broadcastChanges copies each slot item and data
 * value straight into the `remote` menu instead of sending packets, and broadcastFullState only
 * repeats that.
 */
public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final List<DataSlot> data = new ArrayList<>();
    private final MenuType<?> type;
    public final int containerId;
    public AbstractContainerMenu remote;
    private ItemStack carried = ItemStack.EMPTY;
    protected AbstractContainerMenu(MenuType<?> t, int id) { type = t; containerId = id; }
    public MenuType<?> getType() { return type; }
    protected Slot addSlot(Slot s) { s.index = slots.size(); slots.add(s); return s; }
    protected DataSlot addDataSlot(DataSlot d) { data.add(d); return d; }
    protected void addStandardInventorySlots(Container c, int x, int y) {
        for (int i = 0; i < 36; i++) addSlot(new Slot(c, (i + 9) % 36, x + i % 9 * 18, y + (i < 27 ? i / 9 * 18 : 58)));
    }
    public Slot getSlot(int i) { return slots.get(i); }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack s) { carried = s; }
    public abstract ItemStack quickMoveStack(Player p, int i);
    public abstract boolean stillValid(Player p);
    public boolean clickMenuButton(Player p, int id) { return false; }
    public void clicked(int i, int button, ContainerInput input, Player p) {
        // Out-of-range indexes are ignored, including the outside click the real menu uses to drop
        // the carried stack.
        if (i < 0 || i >= slots.size()) return;
        if (input == ContainerInput.QUICK_MOVE) quickMoveStack(p, i);
        Slot slot = slots.get(i);
        ItemStack in = slot.getItem();
        if (input != ContainerInput.PICKUP) return;
        if (carried.isEmpty()) {
            if (!in.isEmpty() && slot.mayPickup(p)) slot.onTake(p, carried = slot.remove(button == 0 ? in.getCount() : (in.getCount() + 1) / 2));
        } else if (slot.mayPlace(carried)) {
            if (in.isEmpty() || ItemStack.isSameItemSameComponents(in, carried)) place(slot, carried, button == 0 ? carried.getCount() : 1);
            else if (slot.mayPickup(p) && carried.getCount() <= slot.getMaxStackSize(carried)) { slot.set(carried); carried = in; }
        }
    }
    private static void place(Slot slot, ItemStack s, int n) {
        ItemStack in = slot.getItem();
        n = Math.min(n, slot.getMaxStackSize(s) - in.getCount());
        if (n > 0) slot.set(s.split(n).copyWithCount(in.getCount() + n));
    }
    protected boolean moveItemStackTo(ItemStack s, int start, int end, boolean reverse) {
        int before = s.getCount(), len = end - start;
        for (int k = 0; k < 2 * len && !s.isEmpty(); k++) {
            Slot slot = slots.get(reverse ? end - 1 - k % len : start + k % len);
            ItemStack in = slot.getItem();
            if (k < len ? ItemStack.isSameItemSameComponents(in, s) : in.isEmpty() && slot.mayPlace(s)) place(slot, s, s.getCount());
        }
        return s.getCount() < before;
    }
    public void removed(Player p) {
        if (!p.getInventory().add(carried)) p.drop(carried, false, false);
        carried = ItemStack.EMPTY;
    }
    public void broadcastChanges() {
        if (remote == null) return;
        for (Slot s : slots) remote.slots.get(s.index).set(s.getItem().copy());
        for (int i = 0; i < data.size(); i++) remote.data.get(i).set(data.get(i).get());
    }
    public void broadcastFullState() { broadcastChanges(); }
}
