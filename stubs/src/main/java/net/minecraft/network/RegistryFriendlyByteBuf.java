// Stand-in for net.minecraft.network.RegistryFriendlyByteBuf (Minecraft): a buffer that knows the registries.
package net.minecraft.network;
import io.netty.buffer.ByteBuf;
import net.minecraft.core.RegistryAccess;
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    private final RegistryAccess access;
    public RegistryFriendlyByteBuf(ByteBuf source, RegistryAccess a) { super(source); access = a; }
    public RegistryAccess registryAccess() { return access; }
}
