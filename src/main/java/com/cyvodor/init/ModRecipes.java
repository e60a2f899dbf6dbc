/*
 * Registers the Nihility ritual recipe as cyvodor:nihility_ritual in two registries. A serializer
 * pairs the recipe's codec, used for data files, with its stream codec, used for network sync. A
 * recipe type lets the recipes be looked up by category. Both deferred registers are private, so
 * register(bus) is the only way to attach them.
 */
package com.cyvodor.init;

import com.cyvodor.ritual.NihilityRitualRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Custom recipe serializers / types — the Nihility ritual. */
public final class ModRecipes {
    private ModRecipes() {}

    private static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "cyvodor");
    private static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, "cyvodor");

    /**
     * CODEC reads and writes recipe data files, while STREAM_CODEC encodes recipes sent from
     * server to client.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<NihilityRitualRecipe>>
            NIHILITY_RITUAL_SERIALIZER = SERIALIZERS.register("nihility_ritual",
                    () -> new RecipeSerializer<>(NihilityRitualRecipe.CODEC,
                            NihilityRitualRecipe.STREAM_CODEC));

    /**
     * The identifier passed here repeats the registry name "nihility_ritual", so a rename has to
     * change both strings.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<NihilityRitualRecipe>>
            NIHILITY_RITUAL_TYPE = TYPES.register("nihility_ritual",
                    () -> RecipeType.simple(Identifier.fromNamespaceAndPath(
                            "cyvodor", "nihility_ritual")));

    /**
     * Both registers must be attached during mod construction, before the serializer or type
     * holders are read.
     */
    public static void register(IEventBus bus) {
        SERIALIZERS.register(bus);
        TYPES.register(bus);
    }
}
