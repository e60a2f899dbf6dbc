// Stand-in for net.minecraft.world.entity.MobCategory (Minecraft): the values the mod names.
package net.minecraft.world.entity;
public enum MobCategory { MONSTER, CREATURE, MISC }
