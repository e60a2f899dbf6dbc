/*
 * Checks ritual recipes from loading to planning. The server's three rituals must match those
 * synced to the client, inspect must report the right status for each failing case, and the recipe
 * codec must refuse bad fields. desc flattens a recipe into a comparable string, and st keeps only
 * the status of an inspect. refused parses a core recipe with the given extra fields and reports
 * whether parsing failed.
 */
package com.cyvodor.ritual;

import static com.cyvodor.ritual.RitualExecutionPolicy.Status.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyvodor.client.NihilityClientRecipes;
import com.cyvodor.init.ModItems;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.Holder;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import standin.ExampleHost;

class RitualTest {
    private Level level;

    private static String desc(RecipeHolder<NihilityRitualRecipe> h) {
        var r = h.value();
        return r.input().items().map(Holder::value).toList() + " " + r.inputCount() + r.resultTemplate() + r.minTier() + r.energyCost();
    }

    private RitualExecutionPolicy.Status st(ItemStack in, ItemStack out, int tier, int energy) {
        return NihilityRitualService.inspect(level, in, out, tier, energy).status();
    }

    private static boolean refused(String fields) {
        // Single quotes are swapped for double quotes before parsing.
        String json = "{'result':{'id':'cyvodor:nihility_core'}" + fields + "}";
        return !NihilityRitualRecipe.CODEC.codec().parse(JsonOps.INSTANCE, JsonParser.parseString(json.replace('\'', '"'))).isSuccess();
    }

    @Test
    void ritualsLoadSyncMatchAndPlan() {
        var game = ExampleHost.start();
        game.addPlayer("Ritualist", 0, 0, 0);
        level = game.level;
        var server = NihilityRitualService.allRecipes(level);
        assertEquals(3, server.size());
        // Both lists are sorted by description, so a different order between server and client
        // does not fail the match.
        assertEquals(server.stream().map(RitualTest::desc).sorted().toList(), NihilityClientRecipes.rituals().stream().map(RitualTest::desc).sorted().toList());
        ItemStack four = new ItemStack(ModItems.NIHILITY_RELIC_FRAGMENT.get(), 4), core = new ItemStack(ModItems.NIHILITY_CORE.get(), 63);
        // Four fragments, tier 1 and 40 energy make a ready plan, and one more core fits beside
        // the 63 already in the output (63 + 1 = 64).
        var plan = NihilityRitualService.inspect(level, four, core, 1, 40);
        assertEquals(READY, plan.status());
        assertTrue(plan.requiredRecipe().matches(new SingleRecipeInput(four), level));
        assertFalse(plan.requiredRecipe().matches(new SingleRecipeInput(four.copyWithCount(3)), level));
        var e = ItemStack.EMPTY;
        assertEquals(NO_INPUT, st(e, e, 3, 99));
        assertEquals(NO_RECIPE, st(new ItemStack(Items.DIAMOND), e, 3, 99));
        // Each failing case changes one input of the ready plan: 3 fragments, tier 0, a full
        // output of 64 cores, or 39 energy, one short of 40.
        assertEquals(NOT_ENOUGH_INPUT, st(four.copyWithCount(3), e, 1, 40));
        assertEquals(TIER_TOO_LOW, st(four, e, 0, 40));
        assertEquals(OUTPUT_BLOCKED, st(four, core.copyWithCount(64), 1, 40));
        assertEquals(NOT_ENOUGH_ENERGY, st(four, e, 1, 39));
        String in = ",'input':'minecraft:emerald'";
        // An input count of 99 is accepted. A recipe without input, an input count of 0, or a min
        // tier of 4 is refused.
        assertFalse(refused(in + ",'input_count':99"));
        assertTrue(refused(",'input_count':1"));
        assertTrue(refused(in + ",'input_count':0"));
        assertTrue(refused(in + ",'input_count':1,'min_tier':4"));
    }
}
