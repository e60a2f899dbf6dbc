// Stand-in for net.minecraft.world.item.crafting.Recipe (Minecraft): recipe.
package net.minecraft.world.item.crafting;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
/**
 * Recipe contract with notification on and an empty group by default.
 */
public interface Recipe<T extends RecipeInput> {
    boolean matches(T input, Level l);
    ItemStack assemble(T input);
    default boolean showNotification() { return true; }
    default String group() { return ""; }
    PlacementInfo placementInfo();
    RecipeBookCategory recipeBookCategory();
    RecipeSerializer<? extends Recipe<T>> getSerializer();
    RecipeType<? extends Recipe<T>> getType();
}
