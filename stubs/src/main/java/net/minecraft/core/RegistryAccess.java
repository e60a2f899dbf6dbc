// Stand-in for net.minecraft.core.RegistryAccess (Minecraft): finds registries by key.
package net.minecraft.core;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
public interface RegistryAccess {
    RegistryAccess BUILTIN = new RegistryAccess() {};
    default <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) { return BuiltInRegistries.byKey(key); }
}
