// Stand-in for net.minecraft.nbt.CompoundTag (Minecraft): named values.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();
    public void putInt(String k, int v) { tags.put(k, v); }
    public void putLong(String k, long v) { tags.put(k, v); }
    public void putFloat(String k, float v) { tags.put(k, v); }
    public void putDouble(String k, double v) { tags.put(k, v); }
    public void putBoolean(String k, boolean v) { tags.put(k, v ? 1 : 0); }
    public void putString(String k, String v) { tags.put(k, v); }
    private Number num(String k) { return tags.get(k) instanceof Number n ? n : null; }
    public int getIntOr(String k, int d) { return num(k) != null ? num(k).intValue() : d; }
    public long getLongOr(String k, long d) { return num(k) != null ? num(k).longValue() : d; }
    public float getFloatOr(String k, float d) { return num(k) != null ? num(k).floatValue() : d; }
    public double getDoubleOr(String k, double d) { return num(k) != null ? num(k).doubleValue() : d; }
    public boolean getBooleanOr(String k, boolean d) { return num(k) != null ? num(k).intValue() != 0 : d; }
    public String getStringOr(String k, String d) { return tags.get(k) instanceof String s ? s : d; }
    public boolean contains(String k) { return tags.containsKey(k); }
    public void remove(String k) { tags.remove(k); }
    public Set<String> keySet() { return tags.keySet(); }
    public boolean isEmpty() { return tags.isEmpty(); }
    public CompoundTag copy() { CompoundTag c = new CompoundTag(); c.tags.putAll(tags); return c; }
}
