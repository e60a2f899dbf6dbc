// Stand-in for net.minecraft.core.HolderLookup (Minecraft): a source of registered holders.
package net.minecraft.core;
import net.minecraft.resources.ResourceKey;
public interface HolderLookup<T> {
    interface RegistryLookup<T> extends HolderLookup<T> { ResourceKey<? extends Registry<T>> key(); }
}
