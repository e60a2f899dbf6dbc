// Stand-in for net.minecraft.world.item.crafting.RecipeHolder (Minecraft): keyed recipe.
package net.minecraft.world.item.crafting;
import net.minecraft.resources.*;
public record RecipeHolder<T extends Recipe<?>>(ResourceKey<Recipe<?>> id, T value) {}
