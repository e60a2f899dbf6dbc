// Stand-in for net.minecraft.world.item.Items (Minecraft): vanilla items; registerAll() stand-in only.
package net.minecraft.world.item;
public final class Items {
    public static final Item AIR = new Item(new Item.Properties()), EMERALD = new Item(new Item.Properties()), DIAMOND = new Item(new Item.Properties());
    public static void registerAll() {
        java.util.Map.of("air", AIR, "emerald", EMERALD, "diamond", DIAMOND).forEach((n, i) ->
                net.minecraft.core.registries.BuiltInRegistries.ITEM.register(net.minecraft.resources.Identifier.withDefaultNamespace(n), i));
    }
}
