// Stand-in for net.minecraft.world.item.crafting.RecipeBookCategories (Minecraft): book tabs.
package net.minecraft.world.item.crafting;
public final class RecipeBookCategories {
    public static final RecipeBookCategory CRAFTING_MISC = new RecipeBookCategory();
}
