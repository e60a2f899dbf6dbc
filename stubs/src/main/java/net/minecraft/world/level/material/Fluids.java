// Stand-in for net.minecraft.world.level.material.Fluids (Minecraft): vanilla fluids.
package net.minecraft.world.level.material;
public final class Fluids {
    public static final Fluid EMPTY = new Fluid(), WATER = new Fluid();
}
