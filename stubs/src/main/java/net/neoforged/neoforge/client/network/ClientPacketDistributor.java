// Stand-in for net.neoforged.neoforge.client.network.ClientPacketDistributor (NeoForge): payloads to the linked server player.
package net.neoforged.neoforge.client.network;
import java.util.concurrent.CompletableFuture;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
public class ClientPacketDistributor {
    /**
     * Runs the server handler at once on this thread, enqueueWork included; NeoForge sends the
     * payload over the network.
     */
    public static <T extends CustomPacketPayload> void sendToServer(T p) {
        var r = (PayloadRegistrar.Registered<T>) PayloadRegistrar.registered().get(p.type());
        var player = net.minecraft.client.Minecraft.getInstance().gameMode.serverPlayer();
        var buf = new net.minecraft.network.RegistryFriendlyByteBuf(io.netty.buffer.Unpooled.buffer(), player.level().registryAccess());
        r.codec().encode(buf, p);
        r.handler().handle(r.codec().decode(buf), new net.neoforged.neoforge.network.handling.IPayloadContext() {
            public net.minecraft.world.entity.player.Player player() { return player; }
            public CompletableFuture<Void> enqueueWork(Runnable w) { w.run(); return CompletableFuture.completedFuture(null); }
        });
    }
}
