// Stand-in for net.minecraft.client.gui.components.Button (Minecraft): a clickable button.
package net.minecraft.client.gui.components;
import net.minecraft.network.chat.Component;
public class Button extends AbstractWidget {
    public interface OnPress { void onPress(Button b); }
    private final OnPress onPress;
    private Button(Component m, OnPress p) { super(0, 0, 150, 20, m); onPress = p; }
    public static Builder builder(Component m, OnPress p) { return new Builder(new Button(m, p)); }
    public void onPress() { onPress.onPress(this); }
    public void onClick() { onPress(); }
    public record Builder(Button build) {
        public Builder bounds(int x, int y, int w, int h) { build.x = x; build.y = y; build.width = w; build.height = h; return this; }
        public Builder tooltip(Tooltip t) { build.tooltip = t; return this; }
    }
}
