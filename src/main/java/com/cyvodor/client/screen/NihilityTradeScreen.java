/*
 * Shows the trade menu in a fixed 176 by 166 panel, drawn with the terminal screen's shared panel
 * painter. It adds one label with the current emerald cost for a single result item, such as "8 ->
 * 1".
 */
package com.cyvodor.client.screen;

import com.cyvodor.menu.NihilityTradeMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class NihilityTradeScreen extends AbstractContainerScreen<NihilityTradeMenu> {
    private static final int OFFER_CENTER_X = 90;
    private static final int OFFER_Y = 40;

    public NihilityTradeScreen(NihilityTradeMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, 176, 166);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);
        NihilityTerminalScreen.extractPanel(graphics, this.menu, this.leftPos, this.topPos, this.imageWidth, this.imageHeight);
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        super.extractLabels(graphics, mouseX, mouseY);
        String offer = this.menu.getCost() + " -> 1";
        // Centers the text on x = 90: a label 30 pixels wide starts at 90 - 15 = 75.
        graphics.text(this.font, Component.literal(offer), OFFER_CENTER_X - this.font.width(offer) / 2, OFFER_Y,
                0xFF52777A, false);
    }
}
