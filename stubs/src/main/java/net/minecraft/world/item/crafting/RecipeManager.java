// Stand-in for net.minecraft.world.item.crafting.RecipeManager (Minecraft): server recipes; replace() stand-in only.
package net.minecraft.world.item.crafting;
import java.util.*;
public class RecipeManager {
    private RecipeMap map = RecipeMap.create(List.of());
    public RecipeMap recipeMap() { return map; }
    public void replace(RecipeMap m) { map = m; }
}
