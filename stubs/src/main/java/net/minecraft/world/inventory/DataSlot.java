// Stand-in for net.minecraft.world.inventory.DataSlot (Minecraft): synced int.
package net.minecraft.world.inventory;
public abstract class DataSlot {
    public abstract int get();
    public abstract void set(int v);
}
