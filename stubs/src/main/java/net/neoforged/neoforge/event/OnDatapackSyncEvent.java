// Stand-in for net.neoforged.neoforge.event.OnDatapackSyncEvent (NeoForge): a player joins; mods name the recipe types that clients receive.
package net.neoforged.neoforge.event;
import java.util.*;
import net.minecraft.world.item.crafting.RecipeType;
public class OnDatapackSyncEvent extends net.neoforged.bus.api.Event {
    private final Set<RecipeType<?>> recipeTypes = new LinkedHashSet<>();
    public void sendRecipes(RecipeType<?>... types) { recipeTypes.addAll(List.of(types)); }
    public Set<RecipeType<?>> getRecipeTypes() { return recipeTypes; }
}
