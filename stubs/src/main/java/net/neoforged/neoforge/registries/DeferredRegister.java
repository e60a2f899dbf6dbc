// Stand-in for net.neoforged.neoforge.registries.DeferredRegister (NeoForge): registers its entries on RegisterEvent.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.neoforged.bus.api.IEventBus;
public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registry;
    private final String namespace;
    private final Map<DeferredHolder<T, ? extends T>, Function<Identifier, ? extends T>> entries = new LinkedHashMap<>();
    protected DeferredRegister(ResourceKey<? extends Registry<T>> r, String n) { registry = r; namespace = n; }
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registry, String namespace) { return new DeferredRegister<>(registry, namespace); }
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> s) { return register(name, id -> s.get()); }
    public <I extends T> DeferredHolder<T, I> register(String name, Function<Identifier, ? extends I> f) {
        DeferredHolder<T, I> h = new DeferredHolder<>(registry, Identifier.fromNamespaceAndPath(namespace, name));
        // Duplicate names and late calls pass here, while NeoForge throws for both.
        entries.put(h, f);
        return h;
    }
    /**
     * A repeat call is not rejected, unlike NeoForge.
     */
    public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, e -> entries.forEach((h, f) -> e.register(registry, h.getId(), () -> f.apply(h.getId())))); }
}
