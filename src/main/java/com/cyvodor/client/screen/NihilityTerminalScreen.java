/*
 * Shows the terminal menu: it places labels from NihilityTerminalLayout, adds a search box, and
 * draws a flat gray panel with one darker frame behind each slot. Every edit to the search box
 * sends the menu's container id and the box's text to the server as a VaultSearchPayload.
 * extractPanel is static so the trade screen can draw the same panel.
 */
package com.cyvodor.client.screen;

import com.cyvodor.menu.NihilityTerminalLayout;
import com.cyvodor.menu.NihilityTerminalMenu;
import com.cyvodor.network.VaultSearchPayload;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

public class NihilityTerminalScreen extends AbstractContainerScreen<NihilityTerminalMenu> {
    private static final int PANEL_COLOR = 0xFFC6C6C6;
    private static final int SLOT_COLOR = 0xFF8B8B8B;

    private EditBox searchBox;

    public NihilityTerminalScreen(NihilityTerminalMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, NihilityTerminalLayout.IMAGE_WIDTH, NihilityTerminalLayout.IMAGE_HEIGHT);
        this.titleLabelX = NihilityTerminalLayout.TITLE_X;
        this.titleLabelY = NihilityTerminalLayout.TITLE_Y;
        this.inventoryLabelX = NihilityTerminalLayout.INVENTORY_LABEL_X;
        this.inventoryLabelY = NihilityTerminalLayout.INVENTORY_LABEL_Y;
    }

    @Override
    protected void init() {
        super.init();
        // init runs again whenever the screen is rebuilt, and that makes a new box, so the old
        // box's text is read first to keep the query; on the first init there is no box yet and
        // the query starts empty.
        String query = this.searchBox == null ? "" : this.searchBox.getValue();
        this.searchBox = addRenderableWidget(new EditBox(this.font,
                this.leftPos + NihilityTerminalLayout.SEARCH_X, this.topPos + NihilityTerminalLayout.SEARCH_Y,
                NihilityTerminalLayout.SEARCH_WIDTH, NihilityTerminalLayout.SEARCH_HEIGHT, this.title));
        // The responder is attached only after the restored text is set, so restoring the query
        // does not send a search of its own.
        this.searchBox.setValue(query);
        this.searchBox.setResponder(this::sendSearch);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // a focused search box keeps every key but Escape, so typing "e" does not close the screen
        if (this.searchBox.isFocused() && !event.isEscape()) {
            this.searchBox.keyPressed(event);
            return true;
        }
        return super.keyPressed(event);
    }

    private void sendSearch(String query) {
        // A packet goes out on each change of the text, one per keystroke, tagged with this menu's
        // container id.
        ClientPacketDistributor.sendToServer(new VaultSearchPayload(this.menu.containerId, query));
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);
        extractPanel(graphics, this.menu, this.leftPos, this.topPos, this.imageWidth, this.imageHeight);
    }

    /**
     * Fills the whole panel first, then draws a frame for each slot of any menu, so the frames sit
     * on top of the fill.
     */
    static void extractPanel(GuiGraphicsExtractor graphics, AbstractContainerMenu menu, int left, int top, int width, int height) {
        graphics.fill(left, top, left + width, top + height, PANEL_COLOR);
        // The frame side is the inner size plus the offset on both sides; for an inner size of 16
        // and an offset of 1 it is 18.
        int frame = NihilityTerminalLayout.SLOT_INNER_SIZE + 2 * NihilityTerminalLayout.SLOT_FRAME_OFFSET;
        for (Slot slot : menu.slots) {
            // Slot positions are relative to the panel, so the panel origin is added and the
            // offset is subtracted to center the frame on the slot.
            int x = left + slot.x - NihilityTerminalLayout.SLOT_FRAME_OFFSET;
            int y = top + slot.y - NihilityTerminalLayout.SLOT_FRAME_OFFSET;
            graphics.fill(x, y, x + frame, y + frame, SLOT_COLOR);
        }
    }
}
