// Stand-in for net.minecraft.network.chat.MutableComponent (Minecraft): a component to style and append to.
package net.minecraft.network.chat;
import java.util.*;
import java.util.regex.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;
    MutableComponent(String t, Object[] a) { text = t; args = a; }
    public String getString() {
        StringBuilder b = new StringBuilder();
        Matcher m = Pattern.compile("%(\\d+\\$)?([s%])").matcher(args == null ? "" : Language.getInstance().getOrDefault(text));
        for (int next = 0; m.find(); ) {
            int i = m.group(2).equals("%") ? -1 : m.group(1) != null ? Integer.parseInt(m.group(1).replace("$", "")) - 1 : next++;
            Object a = i < 0 ? "%" : i < args.length ? args[i] : m.group();
            m.appendReplacement(b, Matcher.quoteReplacement(a instanceof Component c ? c.getString() : String.valueOf(a)));
        }
        m.appendTail(b).append(args == null ? text : "");
        siblings.forEach(c -> b.append(c.getString()));
        return b.toString();
    }
    public Style getStyle() { return style; }
    public List<Component> getSiblings() { return siblings; }
    public MutableComponent copy() { MutableComponent c = new MutableComponent(text, args).withStyle(style); c.siblings.addAll(siblings); return c; }
    public MutableComponent append(Component c) { siblings.add(c); return this; }
    public MutableComponent append(String s) { return append(Component.literal(s)); }
    public MutableComponent withStyle(Style s) { style = s.applyTo(style); return this; }
    public MutableComponent withStyle(ChatFormatting... formats) { style = style.applyFormats(formats); return this; }
    /**
     * Gives the plain text here, while Minecraft's MutableComponent.toString gives a debug form
     * listing contents, style and siblings.
     */
    public String toString() { return getString(); }
}
