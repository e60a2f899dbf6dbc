// Stand-in for net.minecraft.world.SimpleContainer (Minecraft): stack array.
package net.minecraft.world;
import java.util.*;
import net.minecraft.world.item.*;
public class SimpleContainer implements Container {
    private final ItemStack[] items;
    public SimpleContainer(int n) { items = new ItemStack[n]; Arrays.fill(items, ItemStack.EMPTY); }
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int i) { return i >= 0 && i < items.length ? items[i] : ItemStack.EMPTY; }
    /**
     * Stack count isn't capped here, unlike Minecraft's SimpleContainer.setItem.
     */
    public void setItem(int i, ItemStack s) { items[i] = s; setChanged(); }
}
