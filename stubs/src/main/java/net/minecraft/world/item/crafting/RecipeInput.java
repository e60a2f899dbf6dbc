// Stand-in for net.minecraft.world.item.crafting.RecipeInput (Minecraft): recipe input.
package net.minecraft.world.item.crafting;
import net.minecraft.world.item.*;
public interface RecipeInput {
    ItemStack getItem(int i);
    int size();
}
