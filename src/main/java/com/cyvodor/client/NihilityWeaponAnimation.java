/*
 * Adds extra first-person hand transforms while the local player is using one of three weapons,
 * driven by the ticks of use including the partial tick. Each animation clamps its phase progress
 * to 0..1, so the pose holds once a phase ends, and handSign mirrors the offhand. Transforms stack
 * in call order on the event's pose, so reordering the translate and rotation calls changes the
 * pose.
 */
package com.cyvodor.client;

import com.mojang.math.Axis;
import com.cyvodor.item.NihilityDagger;
import com.cyvodor.item.NihilityGreatsword;
import com.cyvodor.item.NihilitySword;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RenderHandEvent;

public final class NihilityWeaponAnimation {
    public static void renderHand(RenderHandEvent event) {
        LocalPlayer player = Minecraft.getInstance().player;
        // Only the hand currently using the item is animated; the other hand's render event passes
        // through unchanged.
        if (player == null || !player.isUsingItem() || player.getUsedItemHand() != event.getHand()) return;

        ItemStack stack = event.getItemStack();
        float ticks = player.getTicksUsingItem(event.getPartialTick());
        if (stack.getItem() instanceof NihilityDagger) {
            animateMissingStep(event, ticks);
        } else if (stack.getItem() instanceof NihilitySword) {
            animateZeroSlashCharge(event, ticks);
        } else if (stack.getItem() instanceof NihilityGreatsword) {
            animateBoundaryBreak(event, ticks);
        }
    }

    private static void animateMissingStep(RenderHandEvent event, float ticks) {
        // Windup runs over ticks 0 to 4 and release over ticks 4 to 12; at tick 8, windup is 1 and
        // release is 0.5.
        float windup = Mth.clamp(ticks / 4.0F, 0.0F, 1.0F);
        float release = Mth.clamp((ticks - 4.0F) / 8.0F, 0.0F, 1.0F);
        float handSign = event.getHand() == InteractionHand.MAIN_HAND ? 1.0F : -1.0F;
        event.getPoseStack().translate(0.10F * handSign * windup, -0.08F * windup, -0.42F * release);
        // At the end of the motion the X tilt is -18 + 34 = 16 degrees.
        event.getPoseStack().mulPose(Axis.XP.rotationDegrees(-18.0F * windup + 34.0F * release));
        event.getPoseStack().mulPose(Axis.ZP.rotationDegrees(handSign * (-42.0F * windup + 76.0F * release)));
    }

    private static void animateZeroSlashCharge(RenderHandEvent event, float ticks) {
        // Charge reaches full at 24 ticks.
        float charge = Mth.clamp(ticks / 24.0F, 0.0F, 1.0F);
        // Capping ticks at 24 freezes the wobble once charged, and scaling by charge keeps it at
        // zero at the start; its peak is 2.5 degrees.
        float pulse = Mth.sin(Math.min(ticks, 24.0F) * 0.42F) * 2.5F * charge;
        float handSign = event.getHand() == InteractionHand.MAIN_HAND ? 1.0F : -1.0F;
        event.getPoseStack().translate(-0.08F * handSign * charge, -0.18F * charge, 0.12F * charge);
        event.getPoseStack().mulPose(Axis.XP.rotationDegrees(-34.0F * charge + pulse));
        event.getPoseStack().mulPose(Axis.YP.rotationDegrees(handSign * 18.0F * charge));
        event.getPoseStack().mulPose(Axis.ZP.rotationDegrees(handSign * 48.0F * charge));
    }

    private static void animateBoundaryBreak(RenderHandEvent event, float ticks) {
        // Windup takes 16 ticks, and the wave begins only after that.
        float windup = Mth.clamp(ticks / 16.0F, 0.0F, 1.0F);
        float waveTime = Math.max(0.0F, ticks - 16.0F);
        // Over the next 12 ticks the angle sweeps from 0 to 3π, giving three half-swings that end
        // at sin(3π) = 0, so at tick 28 the pose returns to full windup.
        float wave = Mth.sin(Mth.clamp(waveTime / 12.0F, 0.0F, 1.0F) * Mth.PI * 3.0F);
        float handSign = event.getHand() == InteractionHand.MAIN_HAND ? 1.0F : -1.0F;
        // Using abs(wave) pulls the blade backward on both swing directions instead of pushing it
        // forward on negative swings.
        event.getPoseStack().translate(
                -0.18F * handSign * windup,
                -0.24F * windup,
                0.18F * windup - 0.18F * Math.abs(wave));
        event.getPoseStack().mulPose(Axis.XP.rotationDegrees(-52.0F * windup + 38.0F * wave));
        event.getPoseStack().mulPose(Axis.YP.rotationDegrees(handSign * (22.0F * windup - 28.0F * wave)));
        event.getPoseStack().mulPose(Axis.ZP.rotationDegrees(handSign * (66.0F * windup - 82.0F * wave)));
    }

    private NihilityWeaponAnimation() {
    }
}
