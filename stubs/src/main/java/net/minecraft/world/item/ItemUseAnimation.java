// Stand-in for net.minecraft.world.item.ItemUseAnimation (Minecraft): use poses.
package net.minecraft.world.item;
public enum ItemUseAnimation { NONE, BLOCK }
