// Stand-in for net.minecraft.world.item.crafting.SingleRecipeInput (Minecraft): one stack.
package net.minecraft.world.item.crafting;
import net.minecraft.world.item.*;
/**
 * Any index returns the stack, unlike the real record, which throws for an index other than 0.
 */
public record SingleRecipeInput(ItemStack item) implements RecipeInput {
    public ItemStack getItem(int i) { return item; }
    public int size() { return 1; }
}
