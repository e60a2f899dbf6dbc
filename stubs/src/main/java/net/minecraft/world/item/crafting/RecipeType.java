// Stand-in for net.minecraft.world.item.crafting.RecipeType (Minecraft): recipe kind.
package net.minecraft.world.item.crafting;
import net.minecraft.resources.*;
/**
 * Types compare by reference only.
 */
public interface RecipeType<T extends Recipe<?>> {
    static <T extends Recipe<?>> RecipeType<T> simple(Identifier id) {
        return new RecipeType<>() { public String toString() { return id.toString(); } };
    }
}
