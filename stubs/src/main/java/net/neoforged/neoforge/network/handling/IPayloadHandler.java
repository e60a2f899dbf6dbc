// Stand-in for net.neoforged.neoforge.network.handling.IPayloadHandler (NeoForge): handles a payload.
package net.neoforged.neoforge.network.handling;
public interface IPayloadHandler<T> {
    void handle(T payload, IPayloadContext context);
}
