// Stand-in for net.neoforged.neoforge.client.event.ClientTickEvent (NeoForge): around each client tick.
package net.neoforged.neoforge.client.event;
public abstract class ClientTickEvent extends net.neoforged.bus.api.Event {
    public static class Pre extends ClientTickEvent {}
    public static class Post extends ClientTickEvent {}
}
