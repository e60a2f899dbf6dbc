// Stand-in for net.neoforged.neoforge.client.event.RecipesReceivedEvent (NeoForge): recipes synced to the client.
package net.neoforged.neoforge.client.event;
import net.minecraft.world.item.crafting.*;
public class RecipesReceivedEvent extends net.neoforged.bus.api.Event {
    private final java.util.Set<RecipeType<?>> types;
    private final RecipeMap map;
    public RecipesReceivedEvent(java.util.Set<RecipeType<?>> t, RecipeMap m) { types = t; map = m; }
    public java.util.Set<RecipeType<?>> getRecipeTypes() { return types; }
    public RecipeMap getRecipeMap() { return map; }
}
