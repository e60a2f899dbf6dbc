// Stand-in for net.minecraft.core.Registry (Minecraft): ids to values in insertion order, with tags.
package net.minecraft.core;
import com.mojang.serialization.Codec;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
public class Registry<T> implements HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> k) { key = k; }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public Holder.Reference<T> register(Identifier id, T value) {
        if (byId.containsKey(id) || byValue.containsKey(value)) throw new IllegalStateException("Duplicate " + id);
        Holder.Reference<T> ref = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, ref);
        byValue.put(value, ref);
        return ref;
    }
    public T getValue(Identifier id) { return get(id).map(Holder::value).orElse(null); }
    public Identifier getKey(T value) { return byValue.containsKey(value) ? byValue.get(value).key().identifier() : null; }
    public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(byId.get(id)); }
    public Holder<T> wrapAsHolder(T value) { return byValue.containsKey(value) ? byValue.get(value) : Holder.direct(value); }
    public Stream<T> stream() { return byId.values().stream().map(Holder::value); }
    public Set<Identifier> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
    /**
     * Unknown ids or unregistered values throw NullPointerException here; Minecraft's codec
     * reports them as decode or encode errors instead.
     */
    public Codec<T> byNameCodec() { return Identifier.CODEC.xmap(id -> Objects.requireNonNull(getValue(id), "Unknown " + id), v -> Objects.requireNonNull(getKey(v), "Unregistered " + v)); }
    public void bindTag(TagKey<T> tag, List<T> values) {
        byId.values().forEach(r -> r.tags().remove(tag));
        values.forEach(v -> byValue.get(v).tags().add(tag));
    }
    /**
     * Minecraft registries offer no way to empty them; this one forgets every entry.
     */
    public void clear() { byId.clear(); byValue.clear(); }
}
