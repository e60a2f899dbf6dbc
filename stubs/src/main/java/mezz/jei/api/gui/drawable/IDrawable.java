// Stand-in for mezz.jei.api.gui.drawable.IDrawable (JEI): something drawn.
package mezz.jei.api.gui.drawable;
public interface IDrawable {
    void draw(net.minecraft.client.gui.GuiGraphicsExtractor g, int x, int y);
    /**
     * Fixed at 16 here; in JEI each drawable gives its own size.
     */
    default int getWidth() { return 16; }
    default int getHeight() { return 16; }
}
