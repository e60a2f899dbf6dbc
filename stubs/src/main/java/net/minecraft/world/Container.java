// Stand-in for net.minecraft.world.Container (Minecraft): stack slots.
package net.minecraft.world;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public interface Container {
    int getContainerSize();
    ItemStack getItem(int i);
    void setItem(int i, ItemStack s);
    default boolean isEmpty() { for (int i = 0; i < getContainerSize(); i++) if (!getItem(i).isEmpty()) return false; return true; }
    default ItemStack removeItem(int i, int n) { setChanged(); return getItem(i).split(n); }
    default ItemStack removeItemNoUpdate(int i) { ItemStack s = getItem(i); setItem(i, ItemStack.EMPTY); return s; }
    default int getMaxStackSize() { return 99; }
    default void setChanged() {}
    default boolean stillValid(Player p) { return true; }
    default void clearContent() { for (int i = 0; i < getContainerSize(); i++) setItem(i, ItemStack.EMPTY); }
}
