/*
 * Draws every NihilityCreature with one model, one fixed texture, a 0.5 shadow radius and an extra
 * flow layer on top. The renderer makes a fresh NihilityRenderState, and each frame
 * extractRenderState copies the creature's tier, disposition, current action and phase, the ticks
 * since that action began, and flags for some subtypes into it. The model and the flow layer then
 * draw from that state rather than from the entity.
 */
package com.cyvodor.client.renderer;

import com.cyvodor.action.CreatureActionPolicy;
import com.cyvodor.client.model.NihilityCreatureModel;
import com.cyvodor.client.model.NihilityFlowModel;
import com.cyvodor.entity.CreatureDispositionPolicy;
import com.cyvodor.entity.NihilityCreature;
import com.cyvodor.entity.NihilityEnvoy;
import com.cyvodor.entity.NihilityFollower;
import com.cyvodor.entity.NihilityGrandEnvoy;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class NihilityCreatureRenderer extends MobRenderer<NihilityCreature, NihilityRenderState, NihilityCreatureModel> {
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("cyvodor", "textures/entity/nihility_creature.png");

    public NihilityCreatureRenderer(EntityRendererProvider.Context context) {
        // The 0.5F passed to MobRenderer is the shadow radius; the flow layer added next is drawn
        // after the base model.
        super(context, new NihilityCreatureModel(context.bakeLayer(NihilityCreatureModel.LAYER_LOCATION)), 0.5F);
        addLayer(new NihilityCreatureFlowLayer(this,
                new NihilityFlowModel(context.bakeLayer(NihilityFlowModel.LAYER_LOCATION))));
    }

    @Override
    public NihilityRenderState createRenderState() {
        return new NihilityRenderState();
    }

    @Override
    public void extractRenderState(NihilityCreature creature, NihilityRenderState state, float partialTick) {
        super.extractRenderState(creature, state, partialTick);
        state.tier = creature.getTier();
        state.disposition = creature.getDisposition();
        state.action = creature.getCreatureAction();
        state.actionPhase = creature.getCreatureActionPhase();
        // Elapsed ticks are 0 when no action runs, else game time minus the action's start time,
        // floored at 0; an action started at tick 1000 reads 12 at tick 1012, and a start time
        // ahead of the clock reads 0.
        state.actionElapsed = state.action == CreatureActionPolicy.ActionType.NONE ? 0.0F
                : Math.max(0L, creature.level().getGameTime() - creature.getCreatureActionStartGameTime());
        state.alert = state.disposition == CreatureDispositionPolicy.Disposition.ALERT;
        // Only grand envoys report shield charges; every other creature reads 0.
        state.ritualShieldCharges = creature instanceof NihilityGrandEnvoy grandEnvoy
                ? grandEnvoy.getRitualShieldCharges() : 0;
        // The pattern tests make both guard flags false for any creature that is not the matching
        // subtype.
        state.projectileGuarding = creature instanceof NihilityFollower follower && follower.isProjectileGuarding();
        state.projectileDeflecting = creature instanceof NihilityEnvoy envoy && envoy.isProjectileDeflecting();
    }

    @Override
    public Identifier getTextureLocation(NihilityRenderState state) {
        return TEXTURE;
    }
}
