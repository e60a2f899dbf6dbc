// Stand-in for net.minecraft.world.level.material.Fluid (Minecraft): fluid kind.
package net.minecraft.world.level.material;
public class Fluid {}
