/*
 * Carries a search query from the client, together with the id of the container menu it targets,
 * under cyvodor:vault_search. The codec writes the id as a variable-length int and the query as a
 * UTF-8 string limited to 64 characters, so a longer query cannot be encoded or decoded.
 */
package com.cyvodor.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record VaultSearchPayload(int containerId, String query) implements CustomPacketPayload {
    public static final Type<VaultSearchPayload> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("cyvodor", "vault_search")
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, VaultSearchPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, VaultSearchPayload::containerId,
                    ByteBufCodecs.stringUtf8(64), VaultSearchPayload::query,
                    VaultSearchPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
