// Stand-in for net.minecraft.world.item.ItemStack (Minecraft): item stack.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;
/**
 * Holds only item, count and damage, so isSameItemSameComponents compares damage where the real
 * class compares all data components.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count, damage;
    public ItemStack(ItemLike i) { this(i, 1); }
    public ItemStack(Holder<Item> i) { this(i.value(), 1); }
    public ItemStack(ItemLike i, int n) { item = i == null ? null : i.asItem(); count = n; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item i) { return getItem() == i; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public ItemStack split(int n) { ItemStack s = copyWithCount(Math.min(n, getCount())); shrink(s.getCount()); return s; }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int n) {
        if (isEmpty() || n <= 0) return EMPTY;
        ItemStack s = new ItemStack(item, n);
        s.damage = damage;
        return s;
    }
    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
    public Component getHoverName() { return getItem().getName(this); }
    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return isSameItem(a, b) && a.damage == b.damage; }
    public void hurtAndBreak(int n, LivingEntity e, InteractionHand h) {
        int max = getItem().getMaxDamage();
        // Breaking removes one item and resets damage, without the real unbreaking roll or break
        // callback.
        if (max > 0 && !(e instanceof Player p && p.isCreative()) && (damage += n) >= max) { shrink(1); damage = 0; }
    }
    public List<Component> getTooltipLines(Item.TooltipContext c, Player p, TooltipFlag f) {
        List<Component> l = new ArrayList<>(List.of(getHoverName()));
        getItem().appendHoverText(this, c, TooltipDisplay.DEFAULT, l::add, f);
        return l;
    }
}
