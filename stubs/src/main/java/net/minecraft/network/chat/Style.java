// Stand-in for net.minecraft.network.chat.Style (Minecraft): colour (RGB) and formats of a component.
package net.minecraft.network.chat;
import java.util.*;
import net.minecraft.ChatFormatting;
public record Style(Integer color, Set<ChatFormatting> formats) {
    public static final Style EMPTY = new Style(null, Set.of());
    public Integer getColor() { return color; }
    public Style withColor(int rgb) { return new Style(rgb, formats); }
    public Style applyFormats(ChatFormatting... fs) {
        Style s = this;
        for (ChatFormatting f : fs) s = f == ChatFormatting.RESET ? EMPTY : f.isColor() ? s.withColor(f.getColor()) : new Style(null, Set.of(f)).applyTo(s);
        return s;
    }
    public Style applyTo(Style parent) {
        Set<ChatFormatting> set = new HashSet<>(parent.formats);
        set.addAll(formats);
        return new Style(color != null ? color : parent.color, set);
    }
}
