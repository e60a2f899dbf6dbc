/*
 * Defines a client-to-server payload named cyvodor:open_terminal that carries no fields, so its
 * unit codec writes nothing and decodes to the shared INSTANCE.
 */
package com.cyvodor.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record OpenTerminalPayload() implements CustomPacketPayload {
    public static final Type<OpenTerminalPayload> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("cyvodor", "open_terminal")
    );

    public static final OpenTerminalPayload INSTANCE = new OpenTerminalPayload();

    public static final StreamCodec<RegistryFriendlyByteBuf, OpenTerminalPayload> CODEC =
            StreamCodec.unit(INSTANCE);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
