// Stand-in for net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent (NeoForge): key mappings.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.KeyMapping;
public class RegisterKeyMappingsEvent extends net.neoforged.bus.api.Event {
    public final java.util.List<KeyMapping> mappings = new java.util.ArrayList<>();
    public void register(KeyMapping k) { mappings.add(k); }
}
