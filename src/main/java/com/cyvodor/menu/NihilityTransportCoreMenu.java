/*
 * A container menu for the transport core: nine ghost filter slots, the standard player inventory,
 * and twelve synced integers that describe the core's settings and last transfer. The server copy
 * wraps the block entity, which acts as both the filter container and the data source. The client
 * copy gets a local container and a null block entity, and reads everything from the data array
 * that the DataSlot setters fill. Button ids map to the block entity's cycle and clear methods,
 * and each change is pushed with broadcastFullState.
 */
package com.cyvodor.menu;

import com.cyvodor.blockentity.NihilityTransportCoreBlockEntity;
import com.cyvodor.init.ModMenus;
import com.cyvodor.transport.TransportPolicy;

import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class NihilityTransportCoreMenu extends AbstractContainerMenu {
    public static final int FILTER_SLOT_COUNT = 9;
    /**
     * Filter slots take menu indices 0..8, so the player inventory starts at index 9.
     */
    public static final int PLAYER_INV_START = FILTER_SLOT_COUNT;

    /**
     * These ids must match what the screen sends through clickMenuButton; any other id goes to the
     * superclass.
     */
    public static final int BUTTON_INPUT_DIRECTION = 0;
    public static final int BUTTON_OUTPUT_DIRECTION = 1;
    public static final int BUTTON_RESOURCE_MODE = 2;
    public static final int BUTTON_PRIORITY = 3;
    public static final int BUTTON_REDSTONE_MODE = 4;
    public static final int BUTTON_FILTER_MODE = 5;
    public static final int BUTTON_CLEAR_FILTERS = 6;

    private final Container filters;
    private final NihilityTransportCoreBlockEntity blockEntity;
    /**
     * Index layout: 0 input direction, 1 output direction, 2 resource mode, 3 priority, 4 redstone
     * mode, 5 filter mode, 6 legacy routing flag, 7..9 last item, fluid and energy moved, 10
     * blocked reason, 11 filter-entries flag.
     */
    private final int[] data = new int[12];

    /**
     * The client-side constructor ignores extraData and uses an empty nine-slot container with no
     * block entity.
     */
    public NihilityTransportCoreMenu(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData) {
        this(containerId, inventory, new SimpleContainer(FILTER_SLOT_COUNT), null);
    }

    public NihilityTransportCoreMenu(int containerId, Inventory inventory, NihilityTransportCoreBlockEntity blockEntity) {
        // The block entity is passed twice, once as the filter container and once as the source of
        // settings and data.
        this(containerId, inventory, blockEntity, blockEntity);
    }

    private NihilityTransportCoreMenu(
            int containerId,
            Inventory inventory,
            Container filters,
            NihilityTransportCoreBlockEntity blockEntity
    ) {
        super(ModMenus.NIHILITY_TRANSPORT_CORE.get(), containerId);
        this.filters = filters;
        this.blockEntity = blockEntity;

        for (int row = 0; row < NihilityTransportLayout.FILTER_ROWS; row++) {
            for (int col = 0; col < NihilityTransportLayout.FILTER_COLUMNS; col++) {
                // The slot index is col + row * 3, so row 1, column 2 is index 5, placed at x 62 +
                // 36 and y 17 + 18.
                addSlot(new FilterSlot(filters, col + row * NihilityTransportLayout.FILTER_COLUMNS,
                        NihilityTransportLayout.FILTER_X + col * NihilityTransportLayout.SLOT_STEP,
                        NihilityTransportLayout.FILTER_Y + row * NihilityTransportLayout.SLOT_STEP));
            }
        }

        addStandardInventorySlots(inventory, NihilityTransportLayout.PLAYER_INV_X, NihilityTransportLayout.PLAYER_INV_Y);

        for (int i = 0; i < data.length; i++) {
            int dataIndex = i;
            addDataSlot(new DataSlot() {
                @Override
                public int get() {
                    // The server reads live values from the block entity, while the client returns
                    // what the last sync wrote into data.
                    return blockEntity == null ? data[dataIndex] : blockEntity.getMenuData(dataIndex);
                }

                @Override
                public void set(int value) {
                    data[dataIndex] = value;
                }
            });
        }
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // The client copy has a null block entity, so it never applies a button itself; the server
        // also checks reach before making any change.
        if (blockEntity == null || !blockEntity.stillValid(player)) {
            return false;
        }

        switch (id) {
            case BUTTON_INPUT_DIRECTION -> blockEntity.cycleInputDirection();
            case BUTTON_OUTPUT_DIRECTION -> blockEntity.cycleOutputDirection();
            case BUTTON_RESOURCE_MODE -> blockEntity.cycleResourceMode();
            case BUTTON_PRIORITY -> blockEntity.cyclePriority();
            case BUTTON_REDSTONE_MODE -> blockEntity.cycleRedstoneMode();
            case BUTTON_FILTER_MODE -> blockEntity.cycleFilterMode();
            case BUTTON_CLEAR_FILTERS -> blockEntity.clearFilters();
            default -> {
                return super.clickMenuButton(player, id);
            }
        }
        // Pushes the new settings at once and doesn't wait for the next regular menu sync.
        broadcastFullState();
        return true;
    }

    @Override
    public void clicked(int slotIndex, int button, ContainerInput containerInput, Player player) {
        // Filter slots are ghost slots: left click stores a single copy of the carried item, right click clears.
        if (slotIndex >= 0 && slotIndex < FILTER_SLOT_COUNT) {
            // Only PICKUP clicks with button 0 or 1 change a filter; quick-move, swap and other
            // inputs on these slots are swallowed by the return below.
            if (containerInput == ContainerInput.PICKUP && (button == 0 || button == 1)) {
                ItemStack carried = getCarried();
                // For example, carrying 64 stone and left-clicking stores one stone, while the
                // carried stack stays as it was. A left click with an empty hand, or any right
                // click, clears the slot.
                ItemStack filter = button == 0 && !carried.isEmpty() ? carried.copyWithCount(1) : ItemStack.EMPTY;
                filters.setItem(slotIndex, filter);
                broadcastFullState();
            }
            return;
        }

        super.clicked(slotIndex, button, containerInput, player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Shift-clicking moves nothing, either into the filters or out of the player inventory.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // The client copy has no block entity to check, so it always stays open; the server closes
        // it when the block entity reports the player is no longer valid.
        return blockEntity == null || blockEntity.stillValid(player);
    }

    /**
     * These getters read only the local array, which is filled on the client by DataSlot.set, so
     * they are meant for the screen.
     */
    public Direction getInputDirection() {
        return NihilityTransportCoreBlockEntity.directionById(data[0]);
    }

    public Direction getOutputDirection() {
        return NihilityTransportCoreBlockEntity.directionById(data[1]);
    }

    public TransportPolicy.ResourceMode getResourceMode() {
        return TransportPolicy.ResourceMode.byId(data[2]);
    }

    public TransportPolicy.Priority getPriority() {
        return TransportPolicy.Priority.byId(data[3]);
    }

    public TransportPolicy.RedstoneMode getRedstoneMode() {
        return TransportPolicy.RedstoneMode.byId(data[4]);
    }

    public TransportPolicy.FilterMode getFilterMode() {
        return TransportPolicy.FilterMode.byId(data[5]);
    }

    public boolean isLegacyRouting() {
        return data[6] != 0;
    }

    public int getLastItemMoved() {
        return data[7];
    }

    public int getLastFluidMoved() {
        return data[8];
    }

    public int getLastEnergyMoved() {
        return data[9];
    }

    public TransportPolicy.BlockedReason getBlockedReason() {
        return TransportPolicy.BlockedReason.byId(data[10]);
    }

    public boolean hasFilterEntries() {
        return data[11] != 0;
    }

    /**
     * Refusing both placing and taking keeps the standard slot logic from moving real items; all
     * changes go through the clicked override above.
     */
    private static final class FilterSlot extends Slot {
        private FilterSlot(Container container, int slot, int x, int y) {
            super(container, slot, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return false;
        }

        @Override
        public boolean mayPickup(Player player) {
            return false;
        }
    }
}
