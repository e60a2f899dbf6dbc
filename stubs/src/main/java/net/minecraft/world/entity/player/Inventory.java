// Stand-in for net.minecraft.world.entity.player.Inventory (Minecraft): 36 slots (0-8 hotbar).
package net.minecraft.world.entity.player;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
public class Inventory extends SimpleContainer {
    public final Player player;
    private int selected;
    /**
     * Only the 36 main slots exist here, with no armor or offhand slots, unlike Minecraft.
     */
    public Inventory(Player p) { super(36); player = p; }
    public int getSelectedSlot() { return selected; }
    public ItemStack getSelectedItem() { return getItem(selected); }
    public boolean add(ItemStack s) {
        for (int i = 0; i < 72 && !s.isEmpty(); i++) {
            ItemStack in = getItem(i % 36);
            int n = Math.min(s.getCount(), s.getMaxStackSize() - in.getCount());
            if (i > 35 && in.isEmpty()) setItem(i - 36, s.split(n));
            else if (n > 0 && ItemStack.isSameItemSameComponents(in, s)) { in.grow(n); s.shrink(n); }
        }
        return s.isEmpty();
    }
}
