// Stand-in for net.neoforged.neoforge.client.event.RecipesReceivedEvent (NeoForge): recipes synced to the client.
package net.neoforged.neoforge.client.event;
import net.minecraft.world.item.crafting.*;
import java.util.Set;
public class RecipesReceivedEvent extends net.neoforged.bus.api.Event {
    private final Set<RecipeType<?>> types;
    private final RecipeMap map;
    public RecipesReceivedEvent(Set<RecipeType<?>> t, RecipeMap m) { types = t; map = m; }
    public Set<RecipeType<?>> getRecipeTypes() { return types; }
    public RecipeMap getRecipeMap() { return map; }
}
