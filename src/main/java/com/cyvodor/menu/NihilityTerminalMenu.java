/*
 * Shows a vault container through a filtered view. Each storage slot is a ViewSlot whose position
 * is looked up in view[] to find a vault index, so matching stacks pack to the front and the
 * unused positions show as empty. setSearchQuery stores a normalized query and rebuilds the view,
 * and every broadcastChanges rebuilds it again before syncing. Shift-clicks move vault stacks to
 * the player inventory, while player stacks go through VaultTransferPlanner. The client copy is
 * built from a slot count alone, with an empty SimpleContainer of that size.
 */
package com.cyvodor.menu;

import com.cyvodor.init.ModMenus;
import com.cyvodor.storage.VaultTransferPlanner;

import java.util.Locale;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class NihilityTerminalMenu extends AbstractContainerMenu {
    private static final int COLUMNS = 9;

    private final Container vault;
    private final int storageSlots;
    private final int[] view;
    private String searchQuery = "";

    public NihilityTerminalMenu(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData) {
        // Reads the slot count the server wrote and builds a blank vault of that size for the
        // client side.
        this(containerId, inventory, new SimpleContainer(extraData.readVarInt()));
    }

    public NihilityTerminalMenu(int containerId, Inventory inventory, Container vault) {
        super(ModMenus.NIHILITY_TERMINAL.get(), containerId);
        this.vault = vault;
        this.storageSlots = vault.getContainerSize();
        // The view has one entry per storage slot; positions after the last match hold -1.
        this.view = new int[storageSlots];
        // The view is filled before the slots are added, so no ViewSlot ever reads an unfilled
        // array.
        refreshView();
        for (int i = 0; i < storageSlots; i++) {
            // Lays the slots out 9 to a row: slot 10 goes to column 1, row 1.
            addSlot(new ViewSlot(i, NihilityTerminalLayout.STORAGE_X + (i % COLUMNS) * NihilityTerminalLayout.SLOT_STEP,
                    NihilityTerminalLayout.STORAGE_Y + (i / COLUMNS) * NihilityTerminalLayout.SLOT_STEP));
        }
        addStandardInventorySlots(inventory, NihilityTerminalLayout.PLAYER_INV_X, NihilityTerminalLayout.PLAYER_INV_Y);
    }

    public int getStorageSlotCount() {
        return storageSlots;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String query) {
        // A null query becomes empty, and any other query is trimmed and lowercased in the root
        // locale, so matching ignores case.
        searchQuery = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        refreshView();
        broadcastChanges();
    }

    private void refreshView() {
        int shown = 0;
        for (int i = 0; i < storageSlots; i++) {
            ItemStack stack = vault.getItem(i);
            // An empty query shows every vault slot in order, empty ones included; otherwise only
            // non-empty stacks whose display name contains the query are shown. With Iron Ingot,
            // Dirt and Gold Ingot in slots 0 to 2 and the query "ingot", the view becomes [0, 2,
            // -1].
            if (searchQuery.isEmpty() || !stack.isEmpty()
                    && stack.getHoverName().getString().toLowerCase(Locale.ROOT).contains(searchQuery)) {
                view[shown++] = i;
            }
        }
        for (int i = shown; i < storageSlots; i++) {
            view[i] = -1;
        }
    }

    @Override
    public void broadcastChanges() {
        // Rebuilding first makes vault changes show up at their filtered positions before the slot
        // contents are sent out.
        refreshView();
        super.broadcastChanges();
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = getSlot(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        // Indices below storageSlots are view slots, and their stacks move into the player slots,
        // filled from the last slot backward. Any other index is a player slot, and its stack goes
        // into the vault through storeInVault. When nothing moves, EMPTY is returned.
        if (index < storageSlots) {
            if (!moveItemStackTo(stack, storageSlots, slots.size(), true)) {
                return ItemStack.EMPTY;
            }
        } else if (!storeInVault(stack)) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return copy;
    }

    private boolean storeInVault(ItemStack stack) {
        // The planner gets the item count, the slot count, and a view of each slot. A slot is
        // empty, matching when it holds the same item with the same components, or blocked, and
        // every slot's limit is the moving stack's max size. It returns per-slot deltas and the
        // total moved.
        VaultTransferPlanner.Plan plan = VaultTransferPlanner.planInsert(stack.getCount(), storageSlots,
                new VaultTransferPlanner.InsertSlotAccess() {
                    @Override
                    public VaultTransferPlanner.SlotKind kind(int index) {
                        ItemStack stored = vault.getItem(index);
                        return stored.isEmpty() ? VaultTransferPlanner.SlotKind.EMPTY
                                : ItemStack.isSameItemSameComponents(stored, stack)
                                ? VaultTransferPlanner.SlotKind.MATCHING : VaultTransferPlanner.SlotKind.BLOCKED;
                    }

                    @Override
                    public int count(int index) {
                        return vault.getItem(index).getCount();
                    }

                    @Override
                    public int maxCount(int index) {
                        return stack.getMaxStackSize();
                    }
                });
        // Nothing fits, so the stack is left as it was.
        if (plan.moved() <= 0) {
            return false;
        }
        // Applies the plan: an empty slot gets a copy with the delta count, and a matching slot
        // grows by the delta.
        for (int i = 0; i < storageSlots; i++) {
            int delta = plan.deltaAt(i);
            if (delta > 0) {
                ItemStack stored = vault.getItem(i);
                if (stored.isEmpty()) {
                    vault.setItem(i, stack.copyWithCount(delta));
                } else {
                    stored.grow(delta);
                }
            }
        }
        // The source shrinks by the total moved, and any remainder stays in the player slot.
        stack.shrink(plan.moved());
        vault.setChanged();
        return true;
    }

    @Override
    public boolean stillValid(Player player) {
        return vault.stillValid(player);
    }

    /**
     * Takes its position as the container index, but overrides reading, setting and removing so
     * they go through view[]. A position holding -1 reads as empty, ignores set and refuses
     * placement.
     */
    private final class ViewSlot extends Slot {
        private final int position;

        private ViewSlot(int position, int x, int y) {
            super(vault, position, x, y);
            this.position = position;
        }

        private int vaultIndex() {
            // The view is read at each call, so a rebuilt view changes what this slot shows
            // without adding new slots.
            return view[position];
        }

        @Override
        public ItemStack getItem() {
            return vaultIndex() < 0 ? ItemStack.EMPTY : vault.getItem(vaultIndex());
        }

        @Override
        public boolean hasItem() {
            return !getItem().isEmpty();
        }

        @Override
        public void set(ItemStack stack) {
            if (vaultIndex() >= 0) {
                vault.setItem(vaultIndex(), stack);
            }
        }

        @Override
        public ItemStack remove(int amount) {
            return vaultIndex() < 0 ? ItemStack.EMPTY : vault.removeItem(vaultIndex(), amount);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return vaultIndex() >= 0;
        }
    }
}
