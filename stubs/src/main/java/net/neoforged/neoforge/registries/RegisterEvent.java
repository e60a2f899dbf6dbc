// Stand-in for net.neoforged.neoforge.registries.RegisterEvent (NeoForge): posted per registry to fill it.
package net.neoforged.neoforge.registries;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.neoforged.bus.api.Event;
public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> key;
    public RegisterEvent(ResourceKey<? extends Registry<?>> k) { key = k; }
    public <T> void register(ResourceKey<? extends Registry<T>> registry, Identifier id, Supplier<T> value) {
        if (registry.equals(key)) BuiltInRegistries.byKey(registry).register(id, value.get());
    }
}
