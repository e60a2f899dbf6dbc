// Stand-in for net.minecraft.world.effect.MobEffectCategory (Minecraft): the values the mod names.
package net.minecraft.world.effect;
public enum MobEffectCategory { BENEFICIAL, HARMFUL }
