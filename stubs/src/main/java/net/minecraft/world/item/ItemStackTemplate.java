// Stand-in for net.minecraft.world.item.ItemStackTemplate (Minecraft): stack template, JSON {"id","count"}.
package net.minecraft.world.item;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
/**
 * Carries item and count only, read by registry id with count defaulting to 1.
 */
public record ItemStackTemplate(Item item, int count) {
    public static final Codec<ItemStackTemplate> CODEC = RecordCodecBuilder.create(i -> i.group(BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(ItemStackTemplate::item),
            Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStackTemplate::count)).apply(i, ItemStackTemplate::new));
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStackTemplate> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.registry(Registries.ITEM), ItemStackTemplate::item, ByteBufCodecs.VAR_INT, ItemStackTemplate::count, ItemStackTemplate::new);
    public ItemStack create() { return new ItemStack(item, count); }
}
