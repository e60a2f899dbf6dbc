/*
 * Finds the ritual recipe for an input stack and checks whether it can run given the output slot,
 * structure tier and energy. inspect picks one recipe through findKnownRecipe, decides whether the
 * result fits, and passes every value to RitualExecutionPolicy. Recipes come only from a server
 * level's recipe map, so on any other level nothing is found.
 */
package com.cyvodor.ritual;

import com.cyvodor.init.ModRecipes;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public final class NihilityRitualService {
    private NihilityRitualService() {
    }

    public static RitualPlan inspect(Level level, ItemStack input, ItemStack output, int structureTier,
            int availableEnergy) {
        if (input.isEmpty()) {
            return new RitualPlan(RitualExecutionPolicy.Status.NO_INPUT, Optional.empty());
        }

        Optional<RecipeHolder<NihilityRitualRecipe>> known = findKnownRecipe(level, input);
        if (known.isEmpty()) {
            return new RitualPlan(RitualExecutionPolicy.Status.NO_RECIPE, Optional.empty());
        }

        NihilityRitualRecipe recipe = known.get().value();
        ItemStack result = recipe.result();
        // The output fits when the slot is empty, or when it holds the same item and components
        // with room for the whole result. With a max stack of 64, a slot of 60 plus a result of 4
        // fits, but 60 plus 5 does not.
        boolean outputFits = output.isEmpty()
                || (ItemStack.isSameItemSameComponents(output, result)
                        && output.getCount() + result.getCount() <= output.getMaxStackSize());
        // Input and recipe were already confirmed above, so both flags are passed as true.
        RitualExecutionPolicy.Status status = RitualExecutionPolicy.evaluate(
                true,
                true,
                input.getCount(),
                recipe.inputCount(),
                structureTier,
                recipe.minTier(),
                outputFits,
                availableEnergy,
                recipe.energyCost()
        );
        return new RitualPlan(status, known);
    }

    public static Optional<RecipeHolder<NihilityRitualRecipe>> findKnownRecipe(Level level, ItemStack input) {
        if (level == null || input.isEmpty()) {
            return Optional.empty();
        }

        return allRecipes(level).stream()
                .filter(holder -> holder.value().accepts(input))
                .sorted(Comparator
                        .comparingInt((RecipeHolder<NihilityRitualRecipe> holder) -> holder.value().minTier())
                        .thenComparingInt(holder -> holder.value().inputCount())
                        .thenComparing(holder -> holder.id().toString()))
                .findFirst();
    }

    public static List<RecipeHolder<NihilityRitualRecipe>> allRecipes(Level level) {
        if (level instanceof ServerLevel serverLevel) {
            return List.copyOf(serverLevel.recipeAccess().recipeMap().byType(ModRecipes.NIHILITY_RITUAL_TYPE.get()));
        }
        return List.of();
    }

    public record RitualPlan(
            RitualExecutionPolicy.Status status,
            Optional<RecipeHolder<NihilityRitualRecipe>> recipe
    ) {
        /**
         * Throws when the plan holds no recipe, as with the NO_INPUT and NO_RECIPE plans built by
         * inspect.
         */
        public NihilityRitualRecipe requiredRecipe() {
            return recipe.orElseThrow().value();
        }
    }

    public record RitualPreview(int inputCount, ItemStack result, int minTier, int energyCost) {
    }
}
