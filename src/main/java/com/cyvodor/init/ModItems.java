/*
 * Registers the mod's items through one deferred register. There are three plain materials, three
 * weapons, a guide, and block items for the altar and the transport core. Every item gets
 * properties carrying its own item registry key from props.
 */
package com.cyvodor.init;

import com.cyvodor.item.NihilityDagger;
import com.cyvodor.item.NihilityGreatsword;
import com.cyvodor.item.NihilityGuideItem;
import com.cyvodor.item.NihilitySword;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    private ModItems() {}

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "cyvodor");

    /**
     * Plain items use the shared helper; the core and the fragment stack to 64.
     */
    public static final DeferredHolder<Item, Item> NIHILITY_CORE = plain("nihility_core", 64);
    public static final DeferredHolder<Item, Item> NIHILITY_RELIC_FRAGMENT = plain("nihility_relic_fragment", 64);
    /**
     * The seal stacks to 1, and CuriosCompat checks whether it is equipped.
     */
    public static final DeferredHolder<Item, Item> TRADER_SEAL = plain("trader_seal", 1);
    public static final DeferredHolder<Item, NihilityDagger> NIHILITY_DAGGER = ITEMS.register("nihility_dagger",
            id -> new NihilityDagger(props(id)));
    public static final DeferredHolder<Item, NihilitySword> NIHILITY_SWORD = ITEMS.register("nihility_sword",
            id -> new NihilitySword(props(id)));
    public static final DeferredHolder<Item, NihilityGreatsword> NIHILITY_GREATSWORD = ITEMS.register("nihility_greatsword",
            id -> new NihilityGreatsword(props(id)));
    public static final DeferredHolder<Item, NihilityGuideItem> NIHILITY_GUIDE = ITEMS.register("nihility_guide",
            id -> new NihilityGuideItem(props(id).stacksTo(1)));
    public static final DeferredHolder<Item, BlockItem> NIHILITY_ALTAR = ITEMS.register("nihility_altar",
            id -> new BlockItem(ModBlocks.NIHILITY_ALTAR.get(), props(id).useBlockDescriptionPrefix()));
    public static final DeferredHolder<Item, BlockItem> NIHILITY_TRANSPORT_CORE = ITEMS.register("nihility_transport_core",
            id -> new BlockItem(ModBlocks.NIHILITY_TRANSPORT_CORE.get(), props(id).useBlockDescriptionPrefix()));

    /**
     * Shared builder for items with no behavior of their own, differing only in stack size.
     */
    private static DeferredHolder<Item, Item> plain(String name, int maxStack) {
        return ITEMS.register(name, id -> new Item(props(id).stacksTo(maxStack)));
    }

    private static Item.Properties props(Identifier id) {
        return new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id));
    }

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
