// Stand-in for net.minecraft.world.item.ItemCooldowns (Minecraft): cooldowns by game time.
package net.minecraft.world.item;
import java.util.*;
public class ItemCooldowns {
    private final Map<Item, Long> until = new HashMap<>();
    private final net.minecraft.world.entity.Entity owner;
    public ItemCooldowns(net.minecraft.world.entity.Entity owner) { this.owner = owner; }
    public void addCooldown(ItemStack s, int ticks) { until.put(s.getItem(), owner.level().getGameTime() + ticks); }
    public boolean isOnCooldown(ItemStack s) { return owner.level().getGameTime() < until.getOrDefault(s.getItem(), 0L); }
}
