// Stand-in for net.minecraft.client.gui.GuiGraphicsExtractor (Minecraft): records what is drawn.
package net.minecraft.client.gui;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import org.joml.*;
public class GuiGraphicsExtractor {
    public record Call(String kind, String value, int x, int y, int color) {}
    public final List<Call> calls = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(8);
    public Matrix3x2fStack pose() { return pose; }
    private void add(String kind, String value, int x, int y, int color) {
        var p = pose.transformPosition(x, y, new Vector2f());
        calls.add(new Call(kind, value, (int) p.x, (int) p.y, color));
    }
    public void text(Font f, Component t, int x, int y, int color, boolean shadow) { add("text", t.getString(), x, y, color); }
    public void blit(Identifier pipeline, Identifier tex, int x, int y, float u, float v, int w, int h, int tw, int th) { add("blit", tex + " " + w + "x" + h, x, y, -1); }
    public void fill(int x1, int y1, int x2, int y2, int color) { add("fill", x2 - x1 + "x" + (y2 - y1), x1, y1, color); }
    public void item(net.minecraft.world.item.ItemStack s, int x, int y) { add("item", s.getCount() + " " + s.getHoverName().getString(), x, y, -1); }
    public void setComponentTooltipForNextFrame(Font f, List<Component> lines, int x, int y) {
        calls.add(new Call("tooltip", String.join("\n", lines.stream().map(Component::getString).toList()), x, y, -1));
    }
}
