// Stand-in for net.minecraft.world.level.ItemLike (Minecraft): item source.
package net.minecraft.world.level;
public interface ItemLike {
    net.minecraft.world.item.Item asItem();
}
