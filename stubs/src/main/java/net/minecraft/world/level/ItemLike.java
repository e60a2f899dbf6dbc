// Stand-in for net.minecraft.world.level.ItemLike (Minecraft): item source.
package net.minecraft.world.level;
import net.minecraft.world.item.*;
public interface ItemLike {
    Item asItem();
}
