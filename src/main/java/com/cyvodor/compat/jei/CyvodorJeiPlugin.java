/*
 * Plugs the ritual recipes into JEI, and JEI finds the class through the @JeiPlugin annotation. It
 * registers a ritual category, fills it with the recipes from NihilityClientRecipes.rituals(), and
 * marks the altar block as the station that makes them.
 */
package com.cyvodor.compat.jei;

import com.cyvodor.client.NihilityClientRecipes;
import com.cyvodor.init.ModBlocks;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public final class CyvodorJeiPlugin implements IModPlugin {
    /**
     * JEI tells plugins apart by this id, so it must stay unique.
     */
    private static final Identifier UID = Identifier.fromNamespaceAndPath("cyvodor", "jei_plugin");

    @Override
    public Identifier getPluginUid() {
        return UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new NihilityRitualCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes are added under the category's own TYPE, so they show up in the category
        // registered above.
        registration.addRecipes(NihilityRitualCategory.TYPE.get(), NihilityClientRecipes.rituals());
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // The altar's item stack appears in JEI as the place where these rituals are done.
        registration.addCraftingStation(NihilityRitualCategory.TYPE.get(), new ItemStack(ModBlocks.NIHILITY_ALTAR.get()));
    }
}
