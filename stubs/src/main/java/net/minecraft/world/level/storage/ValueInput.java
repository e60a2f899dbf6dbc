// Stand-in for net.minecraft.world.level.storage.ValueInput (Minecraft): saved values.
package net.minecraft.world.level.storage;
public interface ValueInput {
    int getIntOr(String k, int d);
    long getLongOr(String k, long d);
    String getStringOr(String k, String d);
    boolean getBooleanOr(String k, boolean d);
}
