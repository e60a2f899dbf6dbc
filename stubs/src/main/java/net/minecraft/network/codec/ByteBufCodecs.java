// Stand-in for net.minecraft.network.codec.ByteBufCodecs (Minecraft): stream codecs of basic values.
package net.minecraft.network.codec;
import io.netty.buffer.ByteBuf;
import net.minecraft.core.Registry;
import net.minecraft.network.*;
import net.minecraft.resources.*;
public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(FriendlyByteBuf::writeVarInt, FriendlyByteBuf::readVarInt);
    StreamCodec<ByteBuf, String> STRING_UTF8 = stringUtf8(32767);
    static StreamCodec<ByteBuf, String> stringUtf8(int max) { return StreamCodec.of((b, s) -> FriendlyByteBuf.writeUtf(b, s, max), b -> FriendlyByteBuf.readUtf(b, max)); }
    static <T> StreamCodec<RegistryFriendlyByteBuf, T> registry(ResourceKey<? extends Registry<T>> key) {
        // Values are written by identifier string here; Minecraft's ByteBufCodecs.registry writes
        // the numeric registry id as a var-int.
        return StreamCodec.of((b, v) -> Identifier.STREAM_CODEC.encode(b, b.registryAccess().lookupOrThrow(key).getKey(v)),
                b -> b.registryAccess().lookupOrThrow(key).get(Identifier.STREAM_CODEC.decode(b)).orElseThrow().value());
    }
}
