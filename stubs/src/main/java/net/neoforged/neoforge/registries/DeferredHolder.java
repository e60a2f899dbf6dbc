// Stand-in for net.neoforged.neoforge.registries.DeferredHolder (NeoForge): looks its value up once registered.
package net.neoforged.neoforge.registries;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<? extends Registry<R>> registry;
    private final ResourceKey<R> key;
    protected DeferredHolder(ResourceKey<? extends Registry<R>> r, Identifier id) { registry = r; key = ResourceKey.create(r, id); }
    private Holder.Reference<R> ref() { return BuiltInRegistries.byKey(registry).get(key.identifier()).orElse(null); }
    /**
     * Unbound access throws IllegalStateException here, where NeoForge throws
     * NullPointerException.
     */
    public R value() { if (ref() == null) throw new IllegalStateException("Unbound " + key); return ref().value(); }
    public T get() { return (T) value(); }
    public boolean isBound() { return ref() != null; }
    public boolean is(TagKey<R> tag) { return isBound() && ref().is(tag); }
    public Identifier getId() { return key.identifier(); }
    public ResourceKey<R> getKey() { return key; }
}
