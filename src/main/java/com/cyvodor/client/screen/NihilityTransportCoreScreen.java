/*
 * Client-side screen for the transport core menu. It draws a dispenser-style panel with six
 * cycling setting buttons, a clear-filters button and a status title line. Each click sends a
 * numeric button id to the server and changes nothing locally. refreshButtons then rereads the
 * menu's synced values on every tick and rewrites the labels, so the screen always shows server
 * state. Hovering the top line shows route, last throughput and block details, and hovering an
 * empty filter slot shows a hint.
 */
package com.cyvodor.client.screen;

import com.cyvodor.menu.NihilityTransportCoreMenu;
import com.cyvodor.menu.NihilityTransportLayout;
import com.cyvodor.transport.TransportPolicy;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class NihilityTransportCoreScreen extends AbstractContainerScreen<NihilityTransportCoreMenu> {
    /**
     * The blit below samples this texture as a 256x256 sheet, starting from its top-left corner.
     */
    private static final Identifier BACKGROUND =
            Identifier.withDefaultNamespace("textures/gui/container/dispenser.png");

    private Button inputButton;
    private Button outputButton;
    private Button modeButton;
    private Button priorityButton;
    private Button redstoneButton;
    private Button filterButton;
    private Button clearButton;

    public NihilityTransportCoreScreen(NihilityTransportCoreMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, NihilityTransportLayout.IMAGE_WIDTH, NihilityTransportLayout.IMAGE_HEIGHT);
        this.titleLabelX = 8;
        this.titleLabelY = 6;
        // The negative Y places the player-inventory label far above the panel, outside the
        // visible area.
        this.inventoryLabelY = -100;
    }

    @Override
    protected void init() {
        // super.init sets leftPos and topPos, which every button position below is offset from, so
        // it must run first.
        super.init();
        this.inputButton = addConfigButton(NihilityTransportLayout.LEFT_BUTTON_X, NihilityTransportLayout.BUTTON_ROW_1_Y,
                NihilityTransportCoreMenu.BUTTON_INPUT_DIRECTION, "screen.cyvodor.transport.input_tip");
        this.modeButton = addConfigButton(NihilityTransportLayout.LEFT_BUTTON_X, NihilityTransportLayout.BUTTON_ROW_2_Y,
                NihilityTransportCoreMenu.BUTTON_RESOURCE_MODE, "screen.cyvodor.transport.mode_tip");
        this.redstoneButton = addConfigButton(NihilityTransportLayout.LEFT_BUTTON_X, NihilityTransportLayout.BUTTON_ROW_3_Y,
                NihilityTransportCoreMenu.BUTTON_REDSTONE_MODE, "screen.cyvodor.transport.redstone_tip");
        this.outputButton = addConfigButton(NihilityTransportLayout.RIGHT_BUTTON_X, NihilityTransportLayout.BUTTON_ROW_1_Y,
                NihilityTransportCoreMenu.BUTTON_OUTPUT_DIRECTION, "screen.cyvodor.transport.output_tip");
        this.priorityButton = addConfigButton(NihilityTransportLayout.RIGHT_BUTTON_X, NihilityTransportLayout.BUTTON_ROW_2_Y,
                NihilityTransportCoreMenu.BUTTON_PRIORITY, "screen.cyvodor.transport.priority_tip");
        this.filterButton = addConfigButton(NihilityTransportLayout.RIGHT_BUTTON_X, NihilityTransportLayout.BUTTON_ROW_3_Y,
                NihilityTransportCoreMenu.BUTTON_FILTER_MODE, "screen.cyvodor.transport.filter_mode_tip");
        // This button has a fixed translated label and its own size from the layout, unlike the
        // config buttons, whose text is rewritten on each tick.
        this.clearButton = addRenderableWidget(Button.builder(Component.translatable("screen.cyvodor.transport.clear_filters"),
                        button -> sendButton(NihilityTransportCoreMenu.BUTTON_CLEAR_FILTERS))
                .bounds(this.leftPos + NihilityTransportLayout.CLEAR_BUTTON_X, this.topPos + NihilityTransportLayout.CLEAR_BUTTON_Y,
                        NihilityTransportLayout.CLEAR_BUTTON_WIDTH, NihilityTransportLayout.CLEAR_BUTTON_HEIGHT)
                .tooltip(Tooltip.create(Component.translatable("screen.cyvodor.transport.clear_filters_tip")))
                .build());
        // Filling labels now keeps the config buttons from showing blank text until the first
        // tick.
        refreshButtons();
    }

    /**
     * x and y are relative to the panel's top-left corner. The message starts empty and is always
     * filled by refreshButtons.
     */
    private Button addConfigButton(int x, int y, int id, String tooltipKey) {
        return addRenderableWidget(Button.builder(Component.empty(), button -> sendButton(id))
                .bounds(this.leftPos + x, this.topPos + y, NihilityTransportLayout.BUTTON_WIDTH, NihilityTransportLayout.BUTTON_HEIGHT)
                .tooltip(Tooltip.create(Component.translatable(tooltipKey)))
                .build());
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        // Re-reading every tick picks up the server's answer to a click, because the menu's values
        // change only after the round trip.
        refreshButtons();
    }

    private void refreshButtons() {
        // All buttons are assigned together in init, so checking one tells whether any exist yet.
        if (this.inputButton == null) {
            return;
        }
        this.inputButton.setMessage(Component.translatable("screen.cyvodor.transport.input_button", directionName(this.menu.getInputDirection())));
        this.outputButton.setMessage(Component.translatable("screen.cyvodor.transport.output_button", directionName(this.menu.getOutputDirection())));
        this.modeButton.setMessage(Component.translatable(resourceModeKey()));
        this.priorityButton.setMessage(Component.translatable(priorityKey()));
        this.redstoneButton.setMessage(Component.translatable(redstoneKey()));
        this.filterButton.setMessage(Component.translatable(filterKey()));
        // Priority can only be changed in ALL resource mode, and the button is disabled in every
        // other mode.
        this.priorityButton.active = this.menu.getResourceMode() == TransportPolicy.ResourceMode.ALL;
        // Clearing is offered only while the menu reports at least one filter entry.
        this.clearButton.active = this.menu.hasFilterEntries();
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos, 0.0F, 0.0F, this.imageWidth, this.imageHeight, 256, 256);
    }

    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        Component status = currentStatus();
        // One opaque colour is used for RUNNING and another for every other blocked reason.
        int statusColor = this.menu.getBlockedReason() == TransportPolicy.BlockedReason.RUNNING ? 0xFF2D7770 : 0xFF8A623E;
        // The combined title and status are cut to 160 pixels so they fit the panel, and they are
        // drawn at the same spot as titleLabelX/titleLabelY.
        graphics.text(this.font, compact(Component.translatable("screen.cyvodor.transport.title_status", this.title, status), 160), 8, 6, statusColor, false);
        // The hover box matches the title line's area, so the details tooltip appears only over
        // that line.
        if (isTopLineHovered(mouseX, mouseY)) {
            List<Component> lines = List.of(
                    Component.translatable("screen.cyvodor.transport.route_detail",
                            directionName(this.menu.getInputDirection()),
                            directionName(this.menu.getOutputDirection())),
                    Component.translatable("screen.cyvodor.transport.throughput_detail",
                            this.menu.getLastItemMoved(),
                            this.menu.getLastFluidMoved(),
                            this.menu.getLastEnergyMoved()),
                    this.menu.isLegacyRouting()
                            ? Component.translatable("screen.cyvodor.transport.legacy_tip")
                            : Component.translatable(this.menu.getBlockedReason().translationKey())
            );
            graphics.setComponentTooltipForNextFrame(this.font, lines, mouseX, mouseY);
        }
        // Filter slots occupy the first FILTER_SLOT_COUNT menu indices. Only an empty, hovered one
        // shows the hint, and the loop stops at the first match.
        for (int index = 0; index < NihilityTransportCoreMenu.FILTER_SLOT_COUNT; index++) {
            Slot slot = this.menu.getSlot(index);
            if (slot.getItem().isEmpty() && isSlotHovered(slot, mouseX, mouseY)) {
                graphics.setComponentTooltipForNextFrame(this.font, List.of(
                        Component.translatable("screen.cyvodor.transport.filter_slot_tip_1"),
                        Component.translatable("screen.cyvodor.transport.filter_slot_tip_2")
                ), mouseX, mouseY);
                break;
            }
        }
    }

    private Component currentStatus() {
        // Legacy routing takes precedence, so its status replaces whatever blocked reason the menu
        // reports.
        if (this.menu.isLegacyRouting()) {
            return Component.translatable("screen.cyvodor.transport.status_legacy");
        }
        return Component.translatable(this.menu.getBlockedReason().translationKey());
    }

    private boolean isTopLineHovered(int mouseX, int mouseY) {
        int localX = mouseX - this.leftPos;
        int localY = mouseY - this.topPos;
        // Mouse coordinates are converted to panel-local ones. For example, with leftPos 100 and
        // mouseX 110, localX is 10, which lies inside the range 6 to 169.
        return localX >= 6 && localX < 170 && localY >= 3 && localY < 16;
    }

    private boolean isSlotHovered(Slot slot, int mouseX, int mouseY) {
        int localX = mouseX - this.leftPos;
        int localY = mouseY - this.topPos;
        // The hover area is the 16x16 item square starting at the slot's panel-local position.
        return localX >= slot.x && localX < slot.x + 16 && localY >= slot.y && localY < slot.y + 16;
    }

    private Component directionName(Direction direction) {
        // The key is built from the direction's lowercase name, so a north direction yields the
        // key ending in direction.north.
        return Component.translatable("screen.cyvodor.transport.direction." + direction.getName());
    }

    private String resourceModeKey() {
        // Locale.ROOT keeps the lowercased enum name independent of the default locale. For
        // example, ALL always becomes the key ending in mode.all.
        return "screen.cyvodor.transport.mode." + this.menu.getResourceMode().name().toLowerCase(Locale.ROOT);
    }

    private String priorityKey() {
        return "screen.cyvodor.transport.priority." + this.menu.getPriority().name().toLowerCase(Locale.ROOT);
    }

    private String redstoneKey() {
        return "screen.cyvodor.transport.redstone." + this.menu.getRedstoneMode().name().toLowerCase(Locale.ROOT);
    }

    private String filterKey() {
        return "screen.cyvodor.transport.filter." + this.menu.getFilterMode().name().toLowerCase(Locale.ROOT);
    }

    /**
     * Width is measured on the plain string. When the text is too long, it is cut to maxWidth
     * minus the suffix width and "..." is appended. The result is a plain literal, so any styling
     * of the original component is dropped.
     */
    private Component compact(Component component, int maxWidth) {
        String text = component.getString();
        if (this.font.width(text) <= maxWidth) {
            return component;
        }
        String suffix = "...";
        return Component.literal(this.font.plainSubstrByWidth(text, maxWidth - this.font.width(suffix)) + suffix);
    }

    private void sendButton(int id) {
        // Without a client or an active game mode, the click is silently ignored.
        if (this.minecraft != null && this.minecraft.gameMode != null) {
            // The server applies the change identified by the menu's containerId and the button
            // id, and the next tick's refresh then shows the result.
            this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, id);
        }
    }
}
