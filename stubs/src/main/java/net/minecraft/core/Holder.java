// Stand-in for net.minecraft.core.Holder (Minecraft): a registered or direct value.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
public interface Holder<T> {
    T value();
    default boolean isBound() { return true; }
    default boolean is(TagKey<T> tag) { return false; }
    static <T> Holder<T> direct(T value) { return new Direct<>(value); }
    record Direct<T>(T value) implements Holder<T> {}
    record Reference<T>(ResourceKey<T> key, T value, Set<TagKey<T>> tags) implements Holder<T> {
        Reference(ResourceKey<T> key, T value) { this(key, value, new HashSet<>()); }
        public boolean is(TagKey<T> tag) { return tags.contains(tag); }
        public boolean equals(Object o) { return this == o; }
        public int hashCode() { return key.hashCode(); }
    }
}
