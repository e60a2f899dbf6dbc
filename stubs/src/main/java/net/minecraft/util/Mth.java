// Stand-in for net.minecraft.util.Mth (Minecraft): math helpers.
package net.minecraft.util;
public final class Mth {
    public static final float PI = (float) Math.PI;
    /**
     * Exact Math.sin and Math.cos here; Minecraft's Mth uses a lookup table.
     */
    public static float sin(double a) { return (float) Math.sin(a); }
    public static float cos(double a) { return (float) Math.cos(a); }
    public static int floor(double v) { return (int) Math.floor(v); }
    public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float clamp(float v, float min, float max) { return Math.min(Math.max(v, min), max); }
    public static double clamp(double v, double min, double max) { return Math.min(Math.max(v, min), max); }
}
