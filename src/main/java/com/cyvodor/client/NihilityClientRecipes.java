/*
 * Caches the ritual recipes the server sends to the client so client screens can list them. The
 * volatile field always holds an immutable list, so readers get one complete snapshot, and logging
 * out resets it to empty.
 */
package com.cyvodor.client;

import com.cyvodor.init.ModRecipes;
import com.cyvodor.ritual.NihilityRitualRecipe;

import java.util.List;

import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RecipesReceivedEvent;

public final class NihilityClientRecipes {
    private static volatile List<RecipeHolder<NihilityRitualRecipe>> rituals = List.of();

    public static void recipesReceived(RecipesReceivedEvent event) {
        // Batches that do not include the ritual type are ignored, keeping the earlier list
        // instead of wiping it.
        if (!event.getRecipeTypes().contains(ModRecipes.NIHILITY_RITUAL_TYPE.get())) return;
        rituals = List.copyOf(event.getRecipeMap().byType(ModRecipes.NIHILITY_RITUAL_TYPE.get()));
    }

    public static void loggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        rituals = List.of();
    }

    public static List<RecipeHolder<NihilityRitualRecipe>> rituals() {
        return rituals;
    }

    private NihilityClientRecipes() {
    }
}
