// Stand-in for net.minecraft.world.damagesource.DamageType (Minecraft): named by id.
package net.minecraft.world.damagesource;
public record DamageType(String msgId) {}
