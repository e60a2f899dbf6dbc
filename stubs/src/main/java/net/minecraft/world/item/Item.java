// Stand-in for net.minecraft.world.item.Item (Minecraft): item kind.
package net.minecraft.world.item;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;
/**
 * Keeps stack size, durability, attack damage and id, and returns do-nothing defaults for use,
 * release and tooltips.
 */
public class Item implements ItemLike {
    final Properties props;
    public Item(Properties p) {
        if (p.id == null) throw new NullPointerException("Item id not set");
        props = p;
    }
    public Item asItem() { return this; }
    public int getDefaultMaxStackSize() { return props.size; }
    public int getMaxDamage() { return props.durability; }
    public float getAttackDamage() { return props.damage; }
    public InteractionResult use(Level l, Player p, InteractionHand h) { return InteractionResult.PASS; }
    public int getUseDuration(ItemStack s, LivingEntity e) { return 0; }
    public ItemUseAnimation getUseAnimation(ItemStack s) { return ItemUseAnimation.NONE; }
    public boolean releaseUsing(ItemStack s, Level l, LivingEntity e, int a) { return false; }
    public void appendHoverText(ItemStack s, TooltipContext c, TooltipDisplay d, Consumer<Component> a, TooltipFlag f) {}
    public Component getName(ItemStack s) { return Component.translatable(getDescriptionId()); }
    public String getDescriptionId() { return (props.blockPrefix ? "block." : "item.") + props.id.identifier().toString().replace(':', '.'); }
    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }
    public static class Properties {
        int size = 64, durability;
        float damage;
        ResourceKey<Item> id;
        boolean blockPrefix;
        public Properties setId(ResourceKey<Item> key) { id = key; return this; }
        public Properties useBlockDescriptionPrefix() { blockPrefix = true; return this; }
        public Properties stacksTo(int n) { size = n; return this; }
        public Properties durability(int n) { durability = n; return stacksTo(1); }
        /**
         * The speed argument is ignored; the real sword settings also set attack speed and tool
         * rules.
         */
        public Properties sword(ToolMaterial m, float d, float s) { this.damage = d + m.attackDamageBonus(); return durability(m.durability()); }
    }
}
