// Stand-in for net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (Minecraft): a menu's screen.
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.*;
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends net.minecraft.client.gui.screens.Screen {
    /**
     * This is a fixed key code, where Minecraft matches the player's configured inventory key
     * binding.
     */
    private static final int INVENTORY_KEY = 69; // E, the default inventory key
    protected final T menu;
    protected int imageWidth, imageHeight, leftPos, topPos, titleLabelX = 8, titleLabelY = 6, inventoryLabelX = 8, inventoryLabelY;
    public AbstractContainerScreen(T m, net.minecraft.world.entity.player.Inventory inv, Component t, int w, int h) { super(t); menu = m; imageWidth = w; imageHeight = h; inventoryLabelY = h - 94; }
    protected void init() { leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; }
    public void tick() { containerTick(); }
    protected void containerTick() {}
    public boolean keyPressed(KeyEvent e) {
        if (super.keyPressed(e)) return true;
        if (e.key() != INVENTORY_KEY) return false;
        onClose();
        return true;
    }
    /**
     * This closes the linked server player's container directly, not through the client player as
     * Minecraft does.
     */
    public void onClose() { minecraft.gameMode.serverPlayer().closeContainer(); }
    public void extractRenderState(GuiGraphicsExtractor g, int mx, int my, float pt) {
        super.extractRenderState(g, mx, my, pt);
        g.pose().pushMatrix().translate(leftPos, topPos);
        // Only slot items are drawn here, with no hover highlight or tooltip as in Minecraft.
        for (Slot s : menu.slots) if (s.hasItem()) g.item(s.getItem(), s.x, s.y);
        extractLabels(g, mx, my);
        g.pose().popMatrix();
    }
    protected void extractLabels(GuiGraphicsExtractor g, int mx, int my) {
        g.text(font, title, titleLabelX, titleLabelY, 0xFF404040, false);
        g.text(font, Component.translatable("container.inventory"), inventoryLabelX, inventoryLabelY, 0xFF404040, false);
    }
}
