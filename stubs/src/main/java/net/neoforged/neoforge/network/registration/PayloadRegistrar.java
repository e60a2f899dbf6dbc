// Stand-in for net.neoforged.neoforge.network.registration.PayloadRegistrar (NeoForge): records payload codecs and handlers.
package net.neoforged.neoforge.network.registration;
import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
public class PayloadRegistrar {
    private static final Map<CustomPacketPayload.Type<?>, Registered<?>> REGISTERED = new LinkedHashMap<>();
    public static Map<CustomPacketPayload.Type<?>, Registered<?>> registered() { return REGISTERED; }
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        // A repeated type silently replaces the earlier entry, while NeoForge rejects a duplicate
        // payload registration with an exception.
        REGISTERED.put(type, new Registered<>(codec, handler));
        return this;
    }
    public record Registered<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}
}
