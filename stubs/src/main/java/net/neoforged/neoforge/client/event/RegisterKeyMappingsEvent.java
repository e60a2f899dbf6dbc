// Stand-in for net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent (NeoForge): key mappings.
package net.neoforged.neoforge.client.event;
public class RegisterKeyMappingsEvent extends net.neoforged.bus.api.Event {
    public final java.util.List<net.minecraft.client.KeyMapping> mappings = new java.util.ArrayList<>();
    public void register(net.minecraft.client.KeyMapping k) { mappings.add(k); }
}
