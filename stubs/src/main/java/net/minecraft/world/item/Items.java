// Stand-in for net.minecraft.world.item.Items (Minecraft): vanilla items; registerAll() stand-in only.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
/**
 * Only air, emerald and diamond exist, registered by registerAll.
 */
public final class Items {
    public static final Item AIR = item("air"), EMERALD = item("emerald"), DIAMOND = item("diamond");
    private static Item item(String name) { return new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name)))); }
    public static void registerAll() {
        List.of(AIR, EMERALD, DIAMOND).forEach(i -> BuiltInRegistries.ITEM.register(i.props.id.identifier(), i));
    }
}
