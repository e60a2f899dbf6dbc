// Stand-in for net.minecraft.network.syncher.EntityDataSerializer (Minecraft): kind of a synced value.
package net.minecraft.network.syncher;
/**
 * Has no codec or copy method; Minecraft's serializers carry both.
 */
public interface EntityDataSerializer<T> {}
