/*
 * Render layer that draws the flow ribbon model over the creature. Each submit poses the ribbons
 * from the current render state, then submits them with a fixed emissive texture and a tint
 * computed from age, tier, shield charges and disposition.
 */
package com.cyvodor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.cyvodor.client.model.NihilityCreatureModel;
import com.cyvodor.client.model.NihilityFlowModel;
import com.cyvodor.entity.CreatureDispositionPolicy;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

public class NihilityCreatureFlowLayer extends RenderLayer<NihilityRenderState, NihilityCreatureModel> {
    private static final Identifier FLOW_TEXTURE =
            Identifier.fromNamespaceAndPath("cyvodor", "textures/entity/nihility_flow.png");
    private final NihilityFlowModel flowModel;

    public NihilityCreatureFlowLayer(RenderLayerParent<NihilityRenderState, NihilityCreatureModel> parent,
                                     NihilityFlowModel flowModel) {
        super(parent);
        this.flowModel = flowModel;
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int light,
                       NihilityRenderState state, float yRot, float xRot) {
        // The same model instance is reused on every render, so its pose must be set from this
        // state right before it is submitted.
        flowModel.setupAnim(state);
        submitNodeCollector.order(1).submitModel(
                flowModel,
                state,
                poseStack,
                RenderTypes.entityTranslucentEmissive(FLOW_TEXTURE),
                light,
                OverlayTexture.NO_OVERLAY,
                flowingTint(state),
                null
        );
    }

    /**
     * 按渲染状态计算随时间起伏的 ARGB 着色：警觉偏黄，挑战更亮，敌对偏红，护盾层数提高不透明度。
     */
    private static int flowingTint(NihilityRenderState state) {
        // Tier shifts the phase by 0.83 radians per step, so creatures of different tiers pulse
        // out of step; the raw tier is used here, not the model's 1..5 clamp.
        float t = state.ageInTicks * 0.045F + state.tier * 0.83F;
        int r = Math.round(232.0F + Mth.sin(t) * 18.0F);
        int g = Math.round(238.0F + Mth.sin(t + 2.1F) * 14.0F);
        int b = Math.round(242.0F + Mth.sin(t + 4.2F) * 13.0F);
        // Each shield charge adds 7 to alpha, and the stacked offsets can leave 0..255: CHALLENGE
        // with two charges at the wave peak gives 184+28+34+14 = 260, which is clamped to 255.
        int a = Math.round(184.0F + Mth.sin(t * 1.37F) * 28.0F)
                + state.ritualShieldCharges * 7;
        if (state.disposition == CreatureDispositionPolicy.Disposition.ALERT) {
            r += 12;
            g += 7;
            b -= 15;
            a += 12;
        } else if (state.disposition == CreatureDispositionPolicy.Disposition.CHALLENGE) {
            r += 18;
            g += 16;
            b += 13;
            a += 34;
        } else if (state.disposition == CreatureDispositionPolicy.Disposition.HOSTILE) {
            r += 20;
            g -= 10;
            b -= 18;
            a += 22;
        }
        // Packs the channels as ARGB: alpha in the top byte, then red, green and blue.
        return clampByte(a) << 24 | clampByte(r) << 16 | clampByte(g) << 8 | clampByte(b);
    }

    private static int clampByte(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
