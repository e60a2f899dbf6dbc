// Stand-in for net.minecraft.world.item.ItemCooldowns (Minecraft): cooldowns by game time.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.world.entity.*;
/**
 * Expires entries by comparing game time per item, without ticking.
 */
public class ItemCooldowns {
    private final Map<Item, Long> until = new HashMap<>();
    private final Entity owner;
    public ItemCooldowns(Entity o) { owner = o; }
    public void addCooldown(ItemStack s, int t) { until.put(s.getItem(), owner.level().getGameTime() + t); }
    public boolean isOnCooldown(ItemStack s) { return owner.level().getGameTime() < until.getOrDefault(s.getItem(), 0L); }
}
