/*
 * Checks the JEI ritual category: its title, that its recipe list equals the rituals synced to the
 * client, that the altar item is its catalyst, and the text it draws for one ritual.
 */
package com.cyvodor.compat.jei;

import static org.junit.jupiter.api.Assertions.*;

import com.cyvodor.client.NihilityClientRecipes;
import com.cyvodor.init.ModBlocks;
import com.cyvodor.ritual.NihilityRitualRecipe;
import java.util.List;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.crafting.RecipeHolder;
import org.junit.jupiter.api.Test;
import standin.ExampleHost;

class JeiTest {
    @SuppressWarnings("unchecked")
    @Test
    void ritualCategoryHoldsSyncedRitualsWithAltarAndDrawsTierAndEnergy() {
        var game = ExampleHost.start();
        game.addPlayer("JeiUser", 0, 0, 0);
        IRecipeCategory<RecipeHolder<NihilityRitualRecipe>> category =
                (IRecipeCategory<RecipeHolder<NihilityRitualRecipe>>) game.jei.categories.get(0);
        assertEquals("Nihility Ritual", category.getTitle().getString());
        List<Object> recipes = game.jei.recipes.get(category.getRecipeType());
        assertEquals(3, recipes.size());
        assertEquals(NihilityClientRecipes.rituals(), recipes);
        assertEquals(ModBlocks.NIHILITY_ALTAR.get().asItem(),
                game.jei.catalysts.get(category.getRecipeType()).get(0).getItem());
        // Picks the synced ritual whose minimum tier is 2. Drawing it with a null slot view yields
        // exactly three texts in order: output count, tier and energy cost.
        RecipeHolder<NihilityRitualRecipe> seal = NihilityClientRecipes.rituals().stream()
                .filter(h -> h.value().minTier() == 2).findFirst().orElseThrow();
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        category.draw(seal, null, g, 0, 0);
        assertEquals(List.of("x1", "Tier 2", "Energy 80"),
                g.calls.stream().filter(c -> c.kind().equals("text")).map(GuiGraphicsExtractor.Call::value).toList());
    }
}
