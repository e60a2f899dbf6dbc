// Stand-in for net.minecraft.world.item.crafting.RecipeInput (Minecraft): recipe input.
package net.minecraft.world.item.crafting;
public interface RecipeInput {
    net.minecraft.world.item.ItemStack getItem(int i);
    int size();
}
