/*
 * Builds and animates a translucent humanoid creature model. createBodyLayer defines eighteen
 * named parts on a 64x64 texture, and the constructor looks each one up by the same name, so the
 * two lists must stay in step. Each frame, setupAnim reads the render state and works in stages.
 * It clamps the tier to decide which ornaments show, applies idle bobbing, fluid pulsing and the
 * walk swing, then reposes the parts for disposition, for shield and projectile guard, and last
 * for the current action. Later stages win wherever they assign a value, and they stack wherever
 * they add to one.
 */
package com.cyvodor.client.model;

import com.cyvodor.action.CreatureActionPolicy;
import com.cyvodor.client.renderer.NihilityRenderState;
import com.cyvodor.entity.CreatureDispositionPolicy;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

public class NihilityCreatureModel extends EntityModel<NihilityRenderState> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			Identifier.fromNamespaceAndPath("cyvodor", "nihility_creature"),
			"main"
	);

	private final ModelPart head;
	private final ModelPart headSheen;
	private final ModelPart body;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;
	private final ModelPart leftShoulder;
	private final ModelPart rightShoulder;
	private final ModelPart leftFlow;
	private final ModelPart rightFlow;
	private final ModelPart lowerFlowLeft;
	private final ModelPart lowerFlowRight;
	private final ModelPart sealLeft;
	private final ModelPart sealRight;
	private final ModelPart crownLeft;
	private final ModelPart crownRight;
	private final ModelPart crownTop;

	/**
	 * Takes the baked root for this layer and keeps a handle to every child, failing if any name
	 * is absent. Rendering uses the translucent entity render type, so the inflated overlay cubes
	 * can blend with what lies behind them.
	 */
	public NihilityCreatureModel(ModelPart root) {
		super(root, RenderTypes::entityTranslucent);
		this.head = root.getChild("head");
		this.headSheen = root.getChild("head_sheen");
		this.body = root.getChild("body");
		this.rightArm = root.getChild("right_arm");
		this.leftArm = root.getChild("left_arm");
		this.rightLeg = root.getChild("right_leg");
		this.leftLeg = root.getChild("left_leg");
		this.leftShoulder = root.getChild("left_shoulder");
		this.rightShoulder = root.getChild("right_shoulder");
		this.leftFlow = root.getChild("left_flow");
		this.rightFlow = root.getChild("right_flow");
		this.lowerFlowLeft = root.getChild("lower_flow_left");
		this.lowerFlowRight = root.getChild("lower_flow_right");
		this.sealLeft = root.getChild("seal_left");
		this.sealRight = root.getChild("seal_right");
		this.crownLeft = root.getChild("crown_left");
		this.crownRight = root.getChild("crown_right");
		this.crownTop = root.getChild("crown_top");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		// Inflation grows a cube outward by 0.10 on every side without changing its UV layout.
		// Head sheen, body overlay, limbs and shoulders use it, while the thin ribbons, seals and
		// crown pieces use the smaller 0.04 and 0.03.
		CubeDeformation fluid = new CubeDeformation(0.10F);
		root.addOrReplaceChild(
				"head",
				CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -7.0F, -3.0F, 6.0F, 7.0F, 6.0F),
				PartPose.offset(0.0F, 0.0F, 0.0F)
		);
		// A shell around the head: 6.5 wide plus 0.1 inflation each side, so it clears the 6-wide
		// head by 0.35 per side. setupAnim copies the head's pose onto it each frame.
		root.addOrReplaceChild(
				"head_sheen",
				CubeListBuilder.create().texOffs(24, 0).addBox(-3.25F, -7.25F, -3.25F, 6.5F, 7.5F, 6.5F, fluid),
				PartPose.offset(0.0F, 0.0F, 0.0F)
		);
		// Two cubes: the solid core spanning y 0 to 11, and an inflated overlay inset to y 1 to
		// 10.
		root.addOrReplaceChild(
				"body",
				CubeListBuilder.create()
						.texOffs(16, 16).addBox(-3.0F, 0.0F, -1.5F, 6.0F, 11.0F, 3.0F)
						.texOffs(40, 16).addBox(-3.25F, 1.0F, -1.75F, 6.5F, 9.0F, 3.5F, fluid),
				PartPose.offset(0.0F, 0.0F, 0.0F)
		);
		root.addOrReplaceChild(
				"right_arm",
				CubeListBuilder.create().texOffs(0, 20).addBox(-1.5F, -1.0F, -1.5F, 3.0F, 11.0F, 3.0F, fluid),
				PartPose.offset(-4.75F, 1.5F, 0.0F)
		);
		// mirror() flips the UVs so the left arm reuses the right arm's texture region at 0,20.
		root.addOrReplaceChild(
				"left_arm",
				CubeListBuilder.create().texOffs(0, 20).mirror().addBox(-1.5F, -1.0F, -1.5F, 3.0F, 11.0F, 3.0F, fluid),
				PartPose.offset(4.75F, 1.5F, 0.0F)
		);
		// The pivot at y 11 hangs the legs from the bottom of the 11-tall body.
		root.addOrReplaceChild(
				"right_leg",
				CubeListBuilder.create().texOffs(32, 32).addBox(-1.5F, 0.0F, -1.35F, 3.0F, 11.0F, 3.0F, fluid),
				PartPose.offset(-1.65F, 11.0F, 0.0F)
		);
		root.addOrReplaceChild(
				"left_leg",
				CubeListBuilder.create().texOffs(32, 32).mirror().addBox(-1.5F, 0.0F, -1.35F, 3.0F, 11.0F, 3.0F, fluid),
				PartPose.offset(1.65F, 11.0F, 0.0F)
		);
		root.addOrReplaceChild(
				"left_shoulder",
				CubeListBuilder.create().texOffs(8, 36).addBox(-1.0F, -0.8F, -2.1F, 3.0F, 2.0F, 4.2F, fluid),
				PartPose.offset(-4.25F, 1.3F, 0.0F)
		);
		root.addOrReplaceChild(
				"right_shoulder",
				CubeListBuilder.create().texOffs(8, 36).mirror().addBox(-2.0F, -0.8F, -2.1F, 3.0F, 2.0F, 4.2F, fluid),
				PartPose.offset(4.25F, 1.3F, 0.0F)
		);
		// Ribbon behind the body at z 2. setupAnim reassigns its y around 2.0 every frame, so the
		// offset here must match that rest value.
		root.addOrReplaceChild(
				"left_flow",
				CubeListBuilder.create().texOffs(48, 32).addBox(-0.8F, -1.0F, -0.35F, 1.6F, 15.0F, 0.7F, new CubeDeformation(0.04F)),
				PartPose.offset(-4.0F, 2.0F, 2.0F)
		);
		root.addOrReplaceChild(
				"right_flow",
				CubeListBuilder.create().texOffs(54, 32).addBox(-0.8F, -1.0F, -0.35F, 1.6F, 15.0F, 0.7F, new CubeDeformation(0.04F)),
				PartPose.offset(4.0F, 2.0F, 2.0F)
		);
		root.addOrReplaceChild(
				"lower_flow_left",
				CubeListBuilder.create().texOffs(0, 48).addBox(-0.75F, -1.0F, -0.4F, 1.5F, 12.0F, 0.8F, new CubeDeformation(0.04F)),
				PartPose.offset(-2.8F, 11.0F, 1.65F)
		);
		root.addOrReplaceChild(
				"lower_flow_right",
				CubeListBuilder.create().texOffs(4, 48).addBox(-0.75F, -1.0F, -0.4F, 1.5F, 12.0F, 0.8F, new CubeDeformation(0.04F)),
				PartPose.offset(2.8F, 11.0F, 1.65F)
		);
		// setupAnim recentres this y on 4.0 as well, bobbing it and spinning it about its own
		// vertical axis.
		root.addOrReplaceChild(
				"seal_left",
				CubeListBuilder.create().texOffs(16, 48).addBox(-0.75F, -2.0F, -0.3F, 1.5F, 5.0F, 0.6F, new CubeDeformation(0.04F)),
				PartPose.offset(-6.0F, 4.0F, 1.8F)
		);
		root.addOrReplaceChild(
				"seal_right",
				CubeListBuilder.create().texOffs(20, 48).addBox(-0.75F, -2.0F, -0.3F, 1.5F, 5.0F, 0.6F, new CubeDeformation(0.04F)),
				PartPose.offset(6.0F, 4.0F, 1.8F)
		);
		// Crown pieces pivot at the origin like the head but never receive the head's rotation.
		// Their boxes sit above the head's top at y -7, and their spin is about the vertical axis
		// through the origin.
		root.addOrReplaceChild(
				"crown_left",
				CubeListBuilder.create().texOffs(28, 48).addBox(-4.5F, -9.5F, -0.35F, 3.0F, 0.8F, 0.7F, new CubeDeformation(0.03F)),
				PartPose.offset(0.0F, 0.0F, 0.0F)
		);
		root.addOrReplaceChild(
				"crown_right",
				CubeListBuilder.create().texOffs(36, 48).addBox(1.5F, -9.5F, -0.35F, 3.0F, 0.8F, 0.7F, new CubeDeformation(0.03F)),
				PartPose.offset(0.0F, 0.0F, 0.0F)
		);
		root.addOrReplaceChild(
				"crown_top",
				CubeListBuilder.create().texOffs(44, 48).addBox(-0.6F, -12.0F, -0.35F, 1.2F, 2.6F, 0.7F, new CubeDeformation(0.03F)),
				PartPose.offset(0.0F, 0.0F, 0.0F)
		);
		// Every texOffs above plus its box's UV span must fit inside this 64x64 texture.
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(NihilityRenderState state) {
		super.setupAnim(state);
		// Tier is clamped to 1..5, so 0 becomes 1 and 7 becomes 5. The side ribbons are therefore
		// always shown. Tier 2 adds shoulders and lower ribbons, 3 adds seals, 4 adds the crown
		// sides, and 5 adds the crown top.
		int tier = Math.max(1, Math.min(5, state.tier));
		leftShoulder.visible = tier >= 2;
		rightShoulder.visible = tier >= 2;
		leftFlow.visible = tier >= 1;
		rightFlow.visible = tier >= 1;
		lowerFlowLeft.visible = tier >= 2;
		lowerFlowRight.visible = tier >= 2;
		sealLeft.visible = tier >= 3;
		sealRight.visible = tier >= 3;
		crownLeft.visible = tier >= 4;
		crownRight.visible = tier >= 4;
		crownTop.visible = tier >= 5;

		float age = state.ageInTicks;
		float walk = state.walkAnimationPos;
		// Capping speed at 1 bounds the walk swing at 0.65 rad for the arms and 0.9 rad for the
		// legs.
		float speed = Math.min(state.walkAnimationSpeed, 1.0F);
		// Amplitude of the body and sheen scale pulse: 0.022 at tier 1 and 0.038 at tier 5.
		float fluidPulse = 0.018F + tier * 0.004F;

		// Both y values are reset before the += bobbing below, so the offset is recomputed each
		// frame instead of building up across frames.
		head.y = 0.0F;
		body.y = 0.0F;
		// Converts the state's look angles from degrees to radians.
		head.xRot = state.xRot * (Mth.PI / 180F);
		head.yRot = state.yRot * (Mth.PI / 180F);
		head.zRot = Mth.sin(age * 0.055F) * 0.025F;

		body.xRot = Mth.sin(age * 0.045F) * 0.018F;
		body.yRot = Mth.sin(age * 0.060F) * 0.035F;
		body.zRot = Mth.cos(age * 0.050F) * 0.022F;
		// Bob height rises with tier. At tier 3 it is 0.08 + 0.036 = 0.116 units, and the body's
		// bob runs 0.7 rad out of phase with it.
		head.y += Mth.sin(age * 0.090F) * (0.08F + tier * 0.012F);
		body.y += Mth.sin(age * 0.080F + 0.7F) * (0.06F + tier * 0.010F);
		// The sheen mirrors the head's final idle pose, so these copies must follow every head
		// assignment; later head changes would not reach the sheen.
		headSheen.y = head.y;
		headSheen.xRot = head.xRot;
		headSheen.yRot = head.yRot;
		headSheen.zRot = head.zRot;

		// Scale stays near 1. At tier 5 with sin = 1, the body's x scale is 1.038.
		body.xScale = 1.0F + Mth.sin(age * 0.160F) * fluidPulse;
		body.yScale = 1.0F + Mth.cos(age * 0.140F) * fluidPulse;
		headSheen.xScale = 1.0F + Mth.sin(age * 0.180F + 1.2F) * fluidPulse;
		headSheen.yScale = 1.0F + Mth.cos(age * 0.170F) * fluidPulse;

		// The right arm is shifted by PI so the arms swing opposite each other, each leg swings
		// opposite its same-side arm, and -0.05 leaves the arms tilted slightly forward at rest.
		rightArm.xRot = Mth.cos(walk * 0.6662F + Mth.PI) * speed * 0.65F - 0.05F;
		leftArm.xRot = Mth.cos(walk * 0.6662F) * speed * 0.65F - 0.05F;
		rightArm.yRot = 0.0F;
		leftArm.yRot = 0.0F;
		rightArm.zRot = -0.08F + Mth.sin(age * 0.080F) * 0.05F;
		leftArm.zRot = 0.08F - Mth.sin(age * 0.080F) * 0.05F;
		rightLeg.xRot = Mth.cos(walk * 0.6662F) * 0.9F * speed;
		leftLeg.xRot = Mth.cos(walk * 0.6662F + Mth.PI) * 0.9F * speed;

		// The ribbon phase advances faster at higher tier: 0.068 per tick at tier 1 and 0.100 at
		// tier 5. Seal and crown yRot are proportional to it, so they keep spinning and their
		// angle grows without bound as age rises.
		float flow = age * (0.060F + tier * 0.008F);
		leftFlow.yRot = 0.38F + Mth.sin(flow) * 0.18F;
		rightFlow.yRot = -0.38F - Mth.sin(flow * 0.87F + 1.3F) * 0.18F;
		leftFlow.zRot = -0.12F + Mth.cos(flow * 0.74F) * 0.08F;
		rightFlow.zRot = 0.12F - Mth.cos(flow * 0.68F + 0.5F) * 0.08F;
		leftFlow.y = 2.0F + Mth.sin(flow * 0.90F) * 0.24F;
		rightFlow.y = 2.0F + Mth.cos(flow * 0.82F) * 0.24F;

		lowerFlowLeft.yRot = 0.22F + Mth.sin(flow * 0.80F + 0.7F) * 0.22F;
		lowerFlowRight.yRot = -0.22F - Mth.cos(flow * 0.76F) * 0.22F;
		lowerFlowLeft.zRot = Mth.sin(flow * 0.62F) * 0.12F;
		lowerFlowRight.zRot = Mth.cos(flow * 0.58F) * 0.12F;
		sealLeft.y = 4.0F + Mth.sin(flow * 0.90F) * 0.55F;
		sealRight.y = 4.0F + Mth.cos(flow * 0.84F) * 0.55F;
		sealLeft.yRot = flow * 0.45F;
		sealRight.yRot = -flow * 0.40F;
		crownLeft.yRot = flow * 0.25F;
		crownRight.yRot = -flow * 0.25F;
		crownTop.yRot = flow * 0.38F;
		crownTop.xRot = Mth.sin(flow * 0.70F) * 0.14F;

		// Disposition assigns arm angles, replacing the walk swing, but adds to body.xRot so the
		// idle sway survives. CHALLENGE also widens the crown spin.
		if (state.disposition == CreatureDispositionPolicy.Disposition.TRADING) {
			rightArm.xRot = -0.62F;
			leftArm.xRot = -0.62F;
			rightArm.yRot = 0.24F;
			leftArm.yRot = -0.24F;
		} else if (state.disposition == CreatureDispositionPolicy.Disposition.ALERT) {
			body.xRot -= 0.08F;
			rightArm.xRot = -0.82F;
			leftArm.xRot = -0.82F;
			rightArm.zRot = -0.18F;
			leftArm.zRot = 0.18F;
		} else if (state.disposition == CreatureDispositionPolicy.Disposition.CHALLENGE) {
			body.xRot -= 0.04F;
			rightArm.xRot = -1.42F;
			leftArm.xRot = -1.42F;
			rightArm.zRot = -0.72F;
			leftArm.zRot = 0.72F;
			crownLeft.yRot += 0.18F;
			crownRight.yRot -= 0.18F;
		} else if (state.disposition == CreatureDispositionPolicy.Disposition.HOSTILE) {
			body.xRot -= 0.16F;
			rightArm.xRot = -1.18F + Mth.sin(age * 0.24F) * 0.12F;
			leftArm.xRot = -1.18F - Mth.sin(age * 0.24F) * 0.12F;
		}

		// Added after the disposition step, so a shield and CHALLENGE together turn the crown
		// sides by 0.36 plus the pulse.
		if (state.ritualShieldCharges > 0) {
			float shieldPulse = Mth.sin(age * 0.18F) * 0.08F;
			crownLeft.yRot += 0.18F + shieldPulse;
			crownRight.yRot -= 0.18F + shieldPulse;
			crownTop.xRot -= 0.12F;
		}
		// Guarding takes precedence over deflecting, and either one overwrites the arm angles set
		// by disposition.
		if (state.projectileGuarding) {
			body.xRot -= 0.18F;
			rightArm.xRot = -1.18F;
			leftArm.xRot = -1.18F;
			rightArm.yRot = -0.52F;
			leftArm.yRot = 0.52F;
		} else if (state.projectileDeflecting) {
			body.yRot += 0.22F;
			rightArm.xRot = -1.72F;
			rightArm.yRot = -0.62F;
			rightArm.zRot = -0.24F;
			leftArm.xRot = -0.42F;
		}

		// Action poses run last, so their assignments override disposition and guard poses, while
		// their += and -= terms stack on top. charge reaches 1 once actionElapsed equals the
		// action's windupTicks and stays there; at charge 1 the right arm here reaches -0.90 -
		// 0.55 = -1.45.
		if (state.action == CreatureActionPolicy.ActionType.FOLLOWER_INTERCEPT) {
			if (state.actionPhase == CreatureActionPolicy.Phase.WINDUP) {
				float charge = Math.min(1.0F, state.actionElapsed / CreatureActionPolicy.ActionType.FOLLOWER_INTERCEPT.windupTicks());
				body.xRot -= 0.22F * charge;
				rightArm.xRot = -0.90F - charge * 0.55F;
				leftArm.xRot = -0.45F - charge * 0.35F;
				rightArm.zRot = -0.34F;
				leftArm.zRot = 0.24F;
			} else if (state.actionPhase == CreatureActionPolicy.Phase.ACTIVE) {
				// Assigns body angles outright, discarding idle sway and any earlier lean.
				body.xRot = -0.48F;
				body.yRot = 0.18F;
				rightArm.xRot = -1.70F;
				rightArm.yRot = -0.58F;
				leftArm.xRot = -0.35F;
			}
		} else if (state.action == CreatureActionPolicy.ActionType.ENVOY_BACKSTEP) {
			if (state.actionPhase == CreatureActionPolicy.Phase.WINDUP) {
				// Adds a backward lean of 0.15 to the body during windup.
				body.xRot += 0.15F;
				rightArm.xRot = -0.72F;
				leftArm.xRot = -0.72F;
				rightArm.yRot = 0.42F;
				leftArm.yRot = -0.42F;
			} else if (state.actionPhase == CreatureActionPolicy.Phase.ACTIVE) {
				// Leans the body back by a fixed 0.38, replacing any earlier tilt, and splays both
				// ribbons outward.
				body.xRot = 0.38F;
				rightArm.xRot = -0.25F;
				leftArm.xRot = -0.25F;
				leftFlow.zRot -= 0.30F;
				rightFlow.zRot += 0.30F;
			}
		} else if (state.action == CreatureActionPolicy.ActionType.ENVOY_RIFT_DIRECTION) {
			// Applies in every phase. At charge 1 the right arm reaches -1.65 xRot and -0.67 yRot,
			// and the crown top gains an extra 0.35 of spin.
			float charge = Math.min(1.0F, state.actionElapsed / CreatureActionPolicy.ActionType.ENVOY_RIFT_DIRECTION.windupTicks());
			body.yRot += 0.18F * charge;
			rightArm.xRot = -0.70F - charge * 0.95F;
			rightArm.yRot = -0.35F - charge * 0.32F;
			leftArm.xRot = -0.38F;
			crownTop.yRot += charge * 0.35F;
		} else if (state.action == CreatureActionPolicy.ActionType.GRAND_ENVOY_DOMAIN) {
			// Both arms rise and spread symmetrically with charge, reaching -1.40 xRot and ±0.70
			// zRot at charge 1.
			float charge = Math.min(1.0F, state.actionElapsed / CreatureActionPolicy.ActionType.GRAND_ENVOY_DOMAIN.windupTicks());
			rightArm.xRot = -0.85F - charge * 0.55F;
			leftArm.xRot = -0.85F - charge * 0.55F;
			rightArm.zRot = -0.28F - charge * 0.42F;
			leftArm.zRot = 0.28F + charge * 0.42F;
			body.xRot += charge * 0.12F;
		} else if (state.action == CreatureActionPolicy.ActionType.GRAND_ENVOY_RECALL) {
			// A fixed pose with no charge term, so it is the same in every phase.
			rightArm.xRot = -1.62F;
			leftArm.xRot = -1.62F;
			rightArm.yRot = 0.55F;
			leftArm.yRot = -0.55F;
			crownTop.xRot -= 0.32F;
		} else if (state.action == CreatureActionPolicy.ActionType.GRAND_ENVOY_SHIELD) {
			rightArm.xRot = -1.05F;
			leftArm.xRot = -1.05F;
			rightArm.yRot = -0.42F;
			leftArm.yRot = 0.42F;
			rightArm.zRot = 0.12F;
			leftArm.zRot = -0.12F;
		} else if (state.action == CreatureActionPolicy.ActionType.SAINT_ERASURE_LINE) {
			// At charge 1 the right arm reaches -1.72 xRot and the crown top tilts an extra 0.38
			// back.
			float charge = Math.min(1.0F, state.actionElapsed / CreatureActionPolicy.ActionType.SAINT_ERASURE_LINE.windupTicks());
			body.xRot -= 0.08F * charge;
			rightArm.xRot = -0.72F - charge * 1.00F;
			rightArm.yRot = -0.18F;
			leftArm.xRot = -0.45F;
			crownTop.xRot -= charge * 0.38F;
		} else if (state.action == CreatureActionPolicy.ActionType.SAINT_MISSING_ZONE) {
			float charge = Math.min(1.0F, state.actionElapsed / CreatureActionPolicy.ActionType.SAINT_MISSING_ZONE.windupTicks());
			rightArm.xRot = -1.25F - charge * 0.28F;
			leftArm.xRot = -1.25F - charge * 0.28F;
			rightArm.zRot = -0.55F - charge * 0.22F;
			leftArm.zRot = 0.55F + charge * 0.22F;
			// Adds a sway oscillating at 0.18 rad per tick, replacing nothing, on top of the idle
			// body turn.
			body.yRot += Mth.sin(age * 0.18F) * 0.08F;
		}
	}
}
