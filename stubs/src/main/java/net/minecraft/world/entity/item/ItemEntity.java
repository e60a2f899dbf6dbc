// Stand-in for net.minecraft.world.entity.item.ItemEntity (Minecraft): a dropped stack.
package net.minecraft.world.entity.item;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    public ItemEntity(EntityType<? extends ItemEntity> t, Level l) { super(t, l); }
    /**
     * The item gets no random starting motion, unlike Minecraft.
     */
    public ItemEntity(Level l, double x, double y, double z, ItemStack s) { this(EntityType.ITEM, l); setPos(x, y, z); item = s; }
    public ItemStack getItem() { return item; }
}
