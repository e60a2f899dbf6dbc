// Stand-in for net.minecraft.world.item.crafting.RecipeHolder (Minecraft): keyed recipe.
package net.minecraft.world.item.crafting;
public record RecipeHolder<T extends Recipe<?>>(net.minecraft.resources.ResourceKey<Recipe<?>> id, T value) {}
