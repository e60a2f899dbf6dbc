// Stand-in for net.minecraft.network.chat.Component (Minecraft): text, literal or translated, with siblings.
package net.minecraft.network.chat;
import java.util.List;
public interface Component {
    String getString();
    Style getStyle();
    List<Component> getSiblings();
    MutableComponent copy();
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
    static MutableComponent literal(String text) { return new MutableComponent(text, null); }
    static MutableComponent empty() { return literal(""); }
}
