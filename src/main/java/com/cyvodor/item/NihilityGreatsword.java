/*
 * A heavy melee item with the same right-click flow as the dagger: the client enters the use
 * state, and the server runs startBoundaryBreak, whose boolean decides the result. The use length
 * is PlayerWeaponActions.BOUNDARY_BREAK_DURATION, no use animation is shown, and the tooltip adds
 * four fixed lines.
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

public class NihilityGreatsword extends Item {
    public NihilityGreatsword(Properties properties) {
        // The base attack speed of 4.0 minus 2.85 leaves 1.15 attacks per second, slower than the
        // sword (1.85) and dagger (2.75) but with the largest damage bonus of the three.
        super(properties.sword(NihilityMaterials.TOOL, 10.0F, -2.85F));
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The client commits to the use locally and returns CONSUME; only the server calls
        // startBoundaryBreak.
        if (level.isClientSide()) {
            player.startUsingItem(hand);
            return InteractionResult.CONSUME;
        }

        // A false result from startBoundaryBreak turns into FAIL, so the server refuses the use.
        return PlayerWeaponActions.startBoundaryBreak(player, hand) ? InteractionResult.SUCCESS_SERVER : InteractionResult.FAIL;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        // Sharing the constant keeps this item's use window equal to the one PlayerWeaponActions
        // exposes for this action.
        return PlayerWeaponActions.BOUNDARY_BREAK_DURATION;
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.NONE;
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
        // Lines three and four differ from the other weapons only by their translation keys; the
        // first two are shared gear lines.
        tooltipAdder.accept(Component.translatable("tooltip.cyvodor.nihility_greatsword_action").withStyle(NihilityAspect.NIHILITY.detailStyle()));
        tooltipAdder.accept(Component.translatable("tooltip.cyvodor.nihility_greatsword_action_cost").withStyle(ChatFormatting.GRAY));
    }
}
