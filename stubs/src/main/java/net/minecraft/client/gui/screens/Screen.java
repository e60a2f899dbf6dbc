// Stand-in for net.minecraft.client.gui.screens.Screen (Minecraft): widgets and input routing.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    public final List<AbstractWidget> widgets = new ArrayList<>();
    protected Screen(Component t) { title = t; }
    public final void init(Minecraft mc, int w, int h) { minecraft = mc; font = mc.font; width = w; height = h; widgets.clear(); init(); }
    protected void init() {}
    protected <T extends AbstractWidget> T addRenderableWidget(T w) { widgets.add(w); return w; }
    public void tick() {}
    public void extractRenderState(GuiGraphicsExtractor g, int mx, int my, float pt) { extractBackground(g, mx, my, pt); widgets.forEach(w -> w.extractRenderState(g)); }
    public void extractBackground(GuiGraphicsExtractor g, int mx, int my, float pt) {}
    public boolean mouseClicked(double mx, double my) { widgets.forEach(w -> w.focused = false); return widgets.stream().anyMatch(w -> w.mouseClicked(mx, my)); }
    /**
     * Escape always closes here, while Minecraft first asks shouldCloseOnEsc, which a screen can
     * override.
     */
    public boolean keyPressed(KeyEvent e) {
        if (!e.isEscape()) return widgets.stream().anyMatch(w -> w.keyPressed(e));
        onClose();
        return true;
    }
    public void onClose() { minecraft.setScreen(null); }
    public boolean charTyped(char c) { return widgets.stream().anyMatch(w -> w.charTyped(c)); }
}
