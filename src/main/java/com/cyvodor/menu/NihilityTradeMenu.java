/*
 * A trade menu. The player puts emeralds in the payment slot, and once there are at least 4 times
 * the tier, the result slot shows one relic fragment. Taking the fragment removes the cost and
 * records the trade on the creature. The server copy holds the trading creature; the client copy
 * is built from the buffer with a null trader, which skips every creature check. Closing the menu
 * returns the payment to the player.
 */
package com.cyvodor.menu;

import com.cyvodor.entity.NihilityCreature;
import com.cyvodor.init.ModItems;
import com.cyvodor.init.ModMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class NihilityTradeMenu extends AbstractContainerMenu {
    public static final int PAYMENT_SLOT = 0;
    public static final int RESULT_SLOT = 1;
    public static final int PLAYER_INV_START = 2;
    /**
     * addStandardInventorySlots adds 36 player slots at indices 2 to 37, so this exclusive end is
     * 38.
     */
    public static final int PLAYER_INV_END = PLAYER_INV_START + 36;
    /**
     * 64 is the square of 8, so trading stops beyond 8 blocks.
     */
    private static final double MAX_TRADE_DISTANCE_SQR = 64D;

    private final NihilityCreature trader;
    private final int tier;
    private final Container payment = new SimpleContainer(1);
    private final Container result = new SimpleContainer(1);

    public NihilityTradeMenu(int containerId, Inventory inventory, NihilityCreature trader) {
        this(containerId, inventory, trader, trader.getTier());
    }

    public NihilityTradeMenu(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData) {
        this(containerId, inventory, null, extraData.readVarInt());
        // The second value in the buffer is read only to use it up; the client copy needs just the
        // tier.
        extraData.readVarInt();
    }

    private NihilityTradeMenu(int containerId, Inventory inventory, NihilityCreature trader, int tier) {
        super(ModMenus.NIHILITY_TRADE.get(), containerId);
        this.trader = trader;
        this.tier = tier;
        addSlot(new Slot(payment, 0, 48, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(Items.EMERALD);
            }

            @Override
            public void setChanged() {
                super.setChanged();
                // Any change to the payment recomputes the result right away.
                updateResult();
            }
        });
        addSlot(new Slot(result, 0, 116, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public boolean mayPickup(Player player) {
                // The fragment can be taken only when it is there and, on the server, the trader's
                // cooldown check passes; the client copy has no trader and allows it.
                return hasItem() && (NihilityTradeMenu.this.trader == null || NihilityTradeMenu.this.trader.checkTradeCooldown(player));
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                // At tier 2 the cost is 8: paying with 10 emeralds leaves 2, and the following
                // updateResult clears the result since 2 is less than 8.
                payment.getItem(0).shrink(getCost());
                payment.setChanged();
                if (NihilityTradeMenu.this.trader != null) {
                    NihilityTradeMenu.this.trader.markTradeCompleted(player);
                }
                updateResult();
            }
        });
        addStandardInventorySlots(inventory, 8, 84);
    }

    public int getTier() {
        return tier;
    }

    public int getCost() {
        // Four emeralds per tier: tier 3 costs 12.
        return 4 * tier;
    }

    public boolean isTrader(NihilityCreature creature) {
        // Compares by identity, so it is false on the client copy, where trader is null.
        return trader != null && trader == creature;
    }

    private void updateResult() {
        ItemStack paid = payment.getItem(0);
        // The result is replaced each time, never added to, so it holds at most one fragment.
        result.setItem(0, paid.is(Items.EMERALD) && paid.getCount() >= getCost()
                ? new ItemStack(ModItems.NIHILITY_RELIC_FRAGMENT.get()) : ItemStack.EMPTY);
    }

    @Override
    public void broadcastChanges() {
        updateResult();
        super.broadcastChanges();
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = getSlot(index);
        // Checking mayPickup here means a shift-click cannot bypass the cooldown on the result
        // slot.
        if (!slot.hasItem() || !slot.mayPickup(player)) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        // Payment and result stacks move into the player slots from the last slot backward; from
        // the player side only emeralds move, and only into the payment slot.
        boolean moved = index < PLAYER_INV_START
                ? moveItemStackTo(stack, PLAYER_INV_START, PLAYER_INV_END, true)
                : stack.is(Items.EMERALD) && moveItemStackTo(stack, PAYMENT_SLOT, PAYMENT_SLOT + 1, false);
        if (!moved) {
            return ItemStack.EMPTY;
        }
        // Taking the result goes through onTake, so a shift-click charges the payment like a
        // normal pickup.
        if (index == RESULT_SLOT) {
            slot.onTake(player, copy);
        } else if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return copy;
    }

    @Override
    public boolean stillValid(Player player) {
        // The client copy is always valid; the server needs a living trader within 8 blocks that
        // still accepts this player.
        return trader == null || trader.isAlive()
                && player.distanceToSqr(trader) <= MAX_TRADE_DISTANCE_SQR && trader.canTradeWith(player);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // The payment is handed back only on the server, so the client copy never changes the
        // inventory itself.
        if (player.level().isClientSide()) {
            return;
        }
        ItemStack paid = payment.getItem(0);
        // The slot is cleared before the payment is returned.
        payment.setItem(0, ItemStack.EMPTY);
        // Payment that does not fit in the inventory is dropped at the player.
        if (!paid.isEmpty() && !player.getInventory().add(paid)) {
            player.drop(paid, false, false);
        }
        if (trader != null) {
            // The trader is told the session has ended.
            trader.stopTrading(player);
        }
    }
}
