// Stand-in for net.minecraft.world.item.crafting.PlacementInfo (Minecraft): placement.
package net.minecraft.world.item.crafting;
import java.util.*;
/**
 * Holds ingredients only.
 */
public record PlacementInfo(List<Ingredient> ingredients) {
    public static PlacementInfo create(Ingredient i) { return new PlacementInfo(List.of(i)); }
}
