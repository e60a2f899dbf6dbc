// Stand-in for net.minecraft.world.item.crafting.RecipeBookCategory (Minecraft): book tab.
package net.minecraft.world.item.crafting;
public final class RecipeBookCategory {}
