// Stand-in for net.minecraft.world.item.Items (Minecraft): vanilla items; registerAll() stand-in only.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
public final class Items {
    public static final Item AIR = new Item(new Item.Properties()), EMERALD = new Item(new Item.Properties()), DIAMOND = new Item(new Item.Properties());
    public static void registerAll() {
        Map.of("air", AIR, "emerald", EMERALD, "diamond", DIAMOND).forEach((n, i) -> BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(n), i));
    }
}
