// Stand-in for net.minecraft.client.gui.components.AbstractWidget (Minecraft): a box that takes input.
package net.minecraft.client.gui.components;
import net.minecraft.network.chat.Component;
public abstract class AbstractWidget {
    protected int x, y, width, height;
    protected Component message;
    public boolean active = true, focused;
    public Tooltip tooltip;
    protected AbstractWidget(int a, int b, int w, int h, Component m) { x = a; y = b; width = w; height = h; message = m; }
    public void setMessage(Component m) { message = m; }
    /**
     * Any click inside an active widget counts here; Minecraft also checks visibility and the
     * mouse button.
     */
    public boolean mouseClicked(double mx, double my) {
        boolean in = active && mx >= x && my >= y && mx < x + width && my < y + height;
        if (in) onClick();
        return in;
    }
    public abstract void onClick();
    public boolean isFocused() { return focused; }
    public boolean keyPressed(net.minecraft.client.input.KeyEvent e) { return false; }
    public boolean charTyped(char c) { return false; }
    public void extractRenderState(net.minecraft.client.gui.GuiGraphicsExtractor g) { g.text(null, message, x + 4, y + 4, active ? -1 : 0xFFA0A0A0, true); }
}
