// Stand-in for net.minecraft.world.item.crafting.Ingredient (Minecraft): item set, JSON id or list.
package net.minecraft.world.item.crafting;
import java.util.*;
import java.util.stream.*;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
/**
 * Tests membership in a fixed item list; its JSON form takes one id or an array of ids, with no
 * tag form, and may be empty.
 */
public final class Ingredient {
    private static final Codec<Item> ID = BuiltInRegistries.ITEM.byNameCodec();
    private static final StreamCodec<RegistryFriendlyByteBuf, Item> NET = ByteBufCodecs.registry(Registries.ITEM);
    public static final Codec<Ingredient> CODEC = Codec.of(j -> new Ingredient(j.isJsonArray() ? ID.listOf().decode(j) : List.of(ID.decode(j))), i -> ID.listOf().encode(i.items));
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((b, i) -> {
        b.writeVarInt(i.items.size());
        i.items.forEach(v -> NET.encode(b, v));
    }, b -> {
        Item[] l = new Item[b.readVarInt()];
        for (int n = 0; n < l.length; n++) l[n] = NET.decode(b);
        return of(l);
    });
    private final List<Item> items;
    private Ingredient(List<Item> l) { items = List.copyOf(l); }
    public static Ingredient of(ItemLike... l) { return new Ingredient(Arrays.stream(l).map(i -> i.asItem()).toList()); }
    public boolean isEmpty() { return items.isEmpty(); }
    public boolean test(ItemStack s) { return !s.isEmpty() && items.contains(s.getItem()); }
    public Stream<Holder<Item>> items() { return items.stream().map(BuiltInRegistries.ITEM::wrapAsHolder); }
    public HolderSet<Item> getValues() { return HolderSet.direct(items().toList()); }
}
