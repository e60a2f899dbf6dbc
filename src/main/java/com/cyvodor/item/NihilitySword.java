/*
 * A charge-and-release sword: holding right-click builds up ticks, and letting go passes the
 * charge to PlayerWeaponActions.startZeroSlash. The server first checks prepareZeroSlash before
 * the hold may start, a release shorter than eight ticks is refused with an overlay message, and
 * only the server runs the slash.
 */
package com.cyvodor.item;

import com.cyvodor.action.PlayerWeaponActions;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class NihilitySword extends Item {
    public NihilitySword(Properties properties) {
        // The base speed of 4.0 minus 2.15 gives 1.85 attacks per second.
        super(properties.sword(NihilityMaterials.TOOL, 7.0F, -2.15F));
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the server runs prepareZeroSlash; the client skips that check and always starts the
        // hold. A server refusal returns FAIL before startUsingItem.
        if (!level.isClientSide() && !PlayerWeaponActions.prepareZeroSlash(player, stack)) {
            return InteractionResult.FAIL;
        }

        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        // 72000 ticks is the long vanilla hold length, so in practice the use only ends when the
        // player releases.
        return 72000;
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.BLOCK;
    }

    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int remainingTime) {
        // Non-player users get no effect, and false reports that nothing was released.
        if (!(entity instanceof Player player)) {
            return false;
        }

        // The charge counts the ticks held, for example 72000 - 71988 = 12 ticks, which passes the
        // 8-tick minimum.
        int chargeTicks = getUseDuration(stack, entity) - remainingTime;
        if (chargeTicks < 8) {
            // The short-charge message is sent from the server only, so it appears once and not
            // from both sides.
            if (!level.isClientSide()) {
                player.sendOverlayMessage(Component.translatable("message.cyvodor.zero_slash_charge_short"));
            }
            return false;
        }

        // The client reports success without acting, and the server alone calls startZeroSlash.
        if (level.isClientSide()) {
            return true;
        }

        return PlayerWeaponActions.startZeroSlash(player, player.getUsedItemHand(), chargeTicks);
    }

    @Override
    public void appendHoverText(
        ItemStack stack,
        TooltipContext context,
        TooltipDisplay tooltipDisplay,
        Consumer<Component> tooltipAdder,
        TooltipFlag tooltipFlag
    ) {
        tooltipAdder.accept(NihilityAspect.NIHILITY.line());
        tooltipAdder.accept(Component.translatable("tooltip.cyvodor.nihility_gear"));
        tooltipAdder.accept(Component.translatable("tooltip.cyvodor.nihility_sword_action").withStyle(NihilityAspect.NIHILITY.detailStyle()));
        tooltipAdder.accept(Component.translatable("tooltip.cyvodor.nihility_sword_action_cost").withStyle(ChatFormatting.GRAY));
    }
}
