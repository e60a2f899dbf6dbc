// Stand-in for net.minecraft.client.KeyMapping (Minecraft): counts a key's clicks.
package net.minecraft.client;
import java.util.*;
public class KeyMapping {
    static final List<KeyMapping> ALL = new ArrayList<>();
    private final int key;
    private int clicks;
    /**
     * Ignores name and category; Minecraft registers mappings by name.
     */
    public KeyMapping(String name, int k, Category category) { key = k; ALL.add(this); }
    public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
    public static void click(int key) { ALL.forEach(k -> k.clicks += k.key == key ? 1 : 0); }
    public record Category(net.minecraft.resources.Identifier id) {}
}
