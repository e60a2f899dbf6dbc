// Stand-in for net.minecraft.world.level.storage.TagValueOutput (Minecraft): a CompoundTag.
package net.minecraft.world.level.storage;
import net.minecraft.nbt.*;
/**
 * Implements both writing and reading, so one tag can be written and then read back; in Minecraft,
 * TagValueOutput only writes and TagValueInput only reads.
 */
public class TagValueOutput implements ValueOutput, ValueInput {
    final CompoundTag tag;
    TagValueOutput(CompoundTag t) { tag = t; }
    public static TagValueOutput create() { return new TagValueOutput(new CompoundTag()); }
    public CompoundTag buildResult() { return tag; }
    public void putInt(String k, int v) { tag.putInt(k, v); }
    public void putLong(String k, long v) { tag.putLong(k, v); }
    public void putString(String k, String v) { tag.putString(k, v); }
    public void putBoolean(String k, boolean v) { tag.putBoolean(k, v); }
    public int getIntOr(String k, int d) { return tag.getIntOr(k, d); }
    public long getLongOr(String k, long d) { return tag.getLongOr(k, d); }
    public String getStringOr(String k, String d) { return tag.getStringOr(k, d); }
    public boolean getBooleanOr(String k, boolean d) { return tag.getBooleanOr(k, d); }
}
