/*
 * Builds the translucent, emissive ribbon overlay drawn over the creature. createBodyLayer lays
 * out seven thin slabs on a 64×64 texture, and the constructor looks each one up by the same child
 * name, so the two lists of names must match or getChild fails when the model is built. setupAnim
 * shows more slabs as the tier rises and sways them with sine waves driven by the creature's age.
 */
package com.cyvodor.client.model;

import com.cyvodor.client.renderer.NihilityRenderState;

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

public class NihilityFlowModel extends EntityModel<NihilityRenderState> {
    /**
     * Layer key for this model; the root handed to the constructor is expected to be built from
     * createBodyLayer.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("cyvodor", "nihility_creature_flow"),
            "main"
    );

    private final ModelPart leftFlow;
    private final ModelPart rightFlow;
    private final ModelPart lowerLeft;
    private final ModelPart lowerRight;
    private final ModelPart crownLeft;
    private final ModelPart crownRight;
    private final ModelPart crownTop;

    public NihilityFlowModel(ModelPart root) {
        super(root, RenderTypes::entityTranslucentEmissive);
        this.leftFlow = root.getChild("left_flow");
        this.rightFlow = root.getChild("right_flow");
        this.lowerLeft = root.getChild("lower_left");
        this.lowerRight = root.getChild("lower_right");
        this.crownLeft = root.getChild("crown_left");
        this.crownRight = root.getChild("crown_right");
        this.crownTop = root.getChild("crown_top");
    }

    /**
     * 两条主流线、两条下部流线和三段冠饰，均为带轻微外扩的薄片。
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Inflates every box by 0.045 on each side, so a 0.6-deep slab renders 0.69 deep while its
        // texture mapping keeps the uninflated size.
        CubeDeformation flowShell = new CubeDeformation(0.045F);
        root.addOrReplaceChild(
                "left_flow",
                CubeListBuilder.create()
                        .texOffs(0, 0)
                        .addBox(-0.75F, -1.0F, -0.3F, 1.5F, 15.0F, 0.6F, flowShell),
                PartPose.offset(-4.0F, 2.0F, 2.0F)
        );
        root.addOrReplaceChild(
                "right_flow",
                CubeListBuilder.create()
                        .texOffs(16, 0)
                        .addBox(-0.75F, -1.0F, -0.3F, 1.5F, 15.0F, 0.6F, flowShell),
                PartPose.offset(4.0F, 2.0F, 2.0F)
        );
        root.addOrReplaceChild(
                "lower_left",
                CubeListBuilder.create()
                        .texOffs(32, 0)
                        .addBox(-0.7F, -1.0F, -0.35F, 1.4F, 12.0F, 0.7F, flowShell),
                PartPose.offset(-2.8F, 11.0F, 1.65F)
        );
        root.addOrReplaceChild(
                "lower_right",
                CubeListBuilder.create()
                        .texOffs(48, 0)
                        .addBox(-0.7F, -1.0F, -0.35F, 1.4F, 12.0F, 0.7F, flowShell),
                PartPose.offset(2.8F, 11.0F, 1.65F)
        );
        // The crown pieces use a zero pose, so their pivot is the root origin; crown_left spans x
        // -4.5 to -1.5, so a y rotation swings it around the centre rather than turning it in
        // place.
        root.addOrReplaceChild(
                "crown_left",
                CubeListBuilder.create()
                        .texOffs(0, 32)
                        .addBox(-4.5F, -9.5F, -0.3F, 3.0F, 0.7F, 0.6F, flowShell),
                PartPose.ZERO
        );
        root.addOrReplaceChild(
                "crown_right",
                CubeListBuilder.create()
                        .texOffs(16, 32)
                        .addBox(1.5F, -9.5F, -0.3F, 3.0F, 0.7F, 0.6F, flowShell),
                PartPose.ZERO
        );
        root.addOrReplaceChild(
                "crown_top",
                CubeListBuilder.create()
                        .texOffs(32, 32)
                        .addBox(-0.55F, -12.0F, -0.3F, 1.1F, 2.6F, 0.6F, flowShell),
                PartPose.ZERO
        );
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(NihilityRenderState state) {
        super.setupAnim(state);
        // Clamps tier into 1..5, so the default tier of 0 still shows both main ribbons and any
        // tier above 5 behaves like 5.
        int tier = Math.max(1, Math.min(5, state.tier));
        // 阶数越高，显示的部件越多：2 阶起下部流线，4 阶起左右冠饰，5 阶顶冠。
        leftFlow.visible = true;
        rightFlow.visible = true;
        // Tier 3 adds nothing over tier 2; the next change comes at tier 4.
        lowerLeft.visible = tier >= 2;
        lowerRight.visible = tier >= 2;
        crownLeft.visible = tier >= 4;
        crownRight.visible = tier >= 4;
        crownTop.visible = tier >= 5;

        // 摆动速度随阶数加快。
        float t = state.ageInTicks * (0.06F + tier * 0.008F);
        // Each ribbon uses its own frequency and phase offset so left and right do not move in
        // lockstep; leftFlow yaw stays within 0.38 ± 0.18 radians.
        leftFlow.yRot = 0.38F + Mth.sin(t) * 0.18F;
        rightFlow.yRot = -0.38F - Mth.sin(t * 0.87F + 1.3F) * 0.18F;
        leftFlow.zRot = -0.12F + Mth.cos(t * 0.74F) * 0.08F;
        rightFlow.zRot = 0.12F - Mth.cos(t * 0.68F + 0.5F) * 0.08F;
        // Height is written directly around 2.0, the same offset as the pose in createBodyLayer,
        // so the ribbons bob ±0.24 about their resting height.
        leftFlow.y = 2.0F + Mth.sin(t * 0.9F) * 0.24F;
        rightFlow.y = 2.0F + Mth.cos(t * 0.82F) * 0.24F;

        lowerLeft.yRot = 0.22F + Mth.sin(t * 0.8F + 0.7F) * 0.22F;
        lowerRight.yRot = -0.22F - Mth.cos(t * 0.76F) * 0.22F;
        lowerLeft.zRot = Mth.sin(t * 0.62F) * 0.12F;
        lowerRight.zRot = Mth.cos(t * 0.58F) * 0.12F;
        // Crown yaws grow linearly with t instead of oscillating, so the side pieces keep orbiting
        // in opposite directions and the top piece spins faster.
        crownLeft.yRot = t * 0.25F;
        crownRight.yRot = -t * 0.25F;
        crownTop.yRot = t * 0.38F;
        crownTop.xRot = Mth.sin(t * 0.7F) * 0.14F;
    }
}
