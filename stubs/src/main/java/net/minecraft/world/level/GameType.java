// Stand-in for net.minecraft.world.level.GameType (Minecraft): the values the mod names.
package net.minecraft.world.level;
public enum GameType { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
