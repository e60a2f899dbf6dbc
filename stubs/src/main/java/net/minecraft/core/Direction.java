// Stand-in for net.minecraft.core.Direction (Minecraft): the six block faces.
package net.minecraft.core;
public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    private final int x, y, z;
    Direction(int a, int b, int c) { x = a; y = b; z = c; }
    public String getName() { return name().toLowerCase(); }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }
    public int getStepX() { return x; }
    public int getStepY() { return y; }
    public int getStepZ() { return z; }
}
