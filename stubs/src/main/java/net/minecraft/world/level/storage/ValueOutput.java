// Stand-in for net.minecraft.world.level.storage.ValueOutput (Minecraft): saved values.
package net.minecraft.world.level.storage;
public interface ValueOutput {
    void putInt(String k, int v);
    void putLong(String k, long v);
    void putString(String k, String v);
    void putBoolean(String k, boolean v);
}
