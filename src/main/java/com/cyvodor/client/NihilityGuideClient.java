/*
 * Builds the pages of the mod's guide book from translation keys and opens them in the vanilla
 * book screen. Two pages are generated from the client ritual cache, split by minimum tier, and
 * one page shows whether three optional mods are loaded. Content is built fresh on each open, so
 * recipes received since the last open are included.
 */
package com.cyvodor.client;

import com.cyvodor.blockentity.NihilityAltarBlockEntity;
import com.cyvodor.ritual.NihilityRitualRecipe;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.IntPredicate;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.fml.ModList;

public final class NihilityGuideClient {
    public static void open() {
        Minecraft.getInstance().gui.setScreen(new BookViewScreen(new BookViewScreen.BookAccess(createPages())));
    }

    private static List<Component> createPages() {
        List<Component> pages = new ArrayList<>();
        // Covers keys 0 to 7 inclusive, giving eight pages.
        for (int page = 0; page <= 7; page++) {
            pages.add(page("guide.cyvodor.page." + page + ".title",
                    Component.translatable("guide.cyvodor.page." + page + ".body")));
        }
        // Tiers of 1 or less, including any zero or negative tier, go on the first ritual page,
        // and tiers of 2 and above go on the second.
        pages.add(page("guide.cyvodor.page.8.title", ritualPage(tier -> tier <= 1)));
        pages.add(page("guide.cyvodor.page.9.title", ritualPage(tier -> tier >= 2)));
        pages.add(page("guide.cyvodor.page.10.title",
                Component.translatable("guide.cyvodor.page.10.body")));
        // Keys 16 to 20 are placed before 11 to 13, so the displayed page order does not follow
        // the key numbers.
        for (int page = 16; page <= 20; page++) {
            pages.add(page("guide.cyvodor.page." + page + ".title",
                    Component.translatable("guide.cyvodor.page." + page + ".body")));
        }
        for (int page = 11; page <= 13; page++) {
            pages.add(page("guide.cyvodor.page." + page + ".title",
                    Component.translatable("guide.cyvodor.page." + page + ".body")));
        }
        // The body's three arguments are filled with a coloured loaded or missing label for each
        // mod id.
        pages.add(page("guide.cyvodor.page.14.title", Component.translatable(
                "guide.cyvodor.page.14.body",
                integrationState("jei"), integrationState("waystones"), integrationState("curios"))));
        pages.add(page("guide.cyvodor.page.15.title",
                Component.translatable("guide.cyvodor.page.15.body")));
        return List.copyOf(pages);
    }

    private static Component ritualPage(IntPredicate tierFilter) {
        // Sorting by tier and then by the recipe id string gives a stable order regardless of the
        // order the server sent.
        List<RecipeHolder<NihilityRitualRecipe>> recipes = NihilityClientRecipes.rituals().stream()
                .filter(holder -> tierFilter.test(holder.value().minTier()))
                .sorted(Comparator.comparingInt((RecipeHolder<NihilityRitualRecipe> holder) -> holder.value().minTier())
                        .thenComparing(holder -> holder.id().identifier().toString()))
                .toList();
        // This also covers an empty cache, for example before any recipes have been received.
        if (recipes.isEmpty()) return Component.translatable("guide.cyvodor.ritual_sync_missing");
        MutableComponent body = Component.empty();
        for (int index = 0; index < recipes.size(); index++) {
            NihilityRitualRecipe recipe = recipes.get(index).value();
            // Shows the first item of the input set only when the set is bound and non-empty;
            // otherwise the entry uses the unknown-input text.
            ItemStack input = recipe.input().getValues().isBound() && recipe.input().getValues().size() > 0
                    ? new ItemStack(recipe.input().getValues().get(0)) : ItemStack.EMPTY;
            Component inputName = input.isEmpty() ? Component.translatable("guide.cyvodor.ritual_unknown_input")
                    : input.getHoverName();
            // A blank line separates entries, but none goes before the first.
            if (index > 0) body.append(Component.literal("\n\n"));
            // Argument order is tier name, input count, input name, result count, result name,
            // energy cost, and the translation must use the same positions.
            body.append(Component.translatable("guide.cyvodor.ritual_line",
                    Component.translatable(NihilityAltarBlockEntity.tierNameKey(recipe.minTier())),
                    recipe.inputCount(), inputName, recipe.result().getCount(), recipe.result().getHoverName(),
                    recipe.energyCost()));
        }
        return body;
    }

    private static Component page(String titleKey, Component body) {
        return Component.empty()
                .append(Component.translatable(titleKey).withStyle(ChatFormatting.BOLD, ChatFormatting.DARK_AQUA))
                .append(Component.literal("\n\n"))
                .append(body.copy().withStyle(ChatFormatting.BLACK));
    }

    private static Component integrationState(String modId) {
        // The lookup is made twice, once to choose the text and once to choose green or red.
        return Component.translatable(ModList.get().isLoaded(modId)
                        ? "guide.cyvodor.integration.loaded"
                        : "guide.cyvodor.integration.missing")
                .withStyle(ModList.get().isLoaded(modId) ? ChatFormatting.DARK_GREEN : ChatFormatting.DARK_RED);
    }

    private NihilityGuideClient() {
    }
}
