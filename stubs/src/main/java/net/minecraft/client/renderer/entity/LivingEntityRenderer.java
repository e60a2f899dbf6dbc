// Stand-in for net.minecraft.client.renderer.entity.LivingEntityRenderer (Minecraft): a model and its layers.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
public abstract class LivingEntityRenderer<T extends net.minecraft.world.entity.LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
    protected final M model;
    protected final List<RenderLayer<S, M>> layers = new ArrayList<>();
    public LivingEntityRenderer(EntityRendererProvider.Context c, M m, float shadow) { super(c); model = m; }
    public boolean addLayer(RenderLayer<S, M> l) { return layers.add(l); }
    public M getModel() { return model; }
    public abstract net.minecraft.resources.Identifier getTextureLocation(S s);
    public void extractRenderState(T e, S s, float pt) {
        super.extractRenderState(e, s, pt);
        var v = e.getDeltaMovement();
        s.bodyRot = e.getYRot();
        s.xRot = e.getXRot();
        // Walk speed is horizontal speed times four, capped at one; Minecraft instead smooths walk
        // speed over ticks.
        s.walkAnimationSpeed = (float) Math.min(1, Math.hypot(v.x, v.z) * 4);
        s.walkAnimationPos = s.ageInTicks * s.walkAnimationSpeed;
    }
    public void submit(S s, PoseStack p, SubmitNodeCollector c) {
        model.setupAnim(s);
        // Light is fixed at full brightness here, where Minecraft uses the entity's sampled light.
        c.submitModel(model, s, p, model.renderType(getTextureLocation(s)), 0xF000F0, 10 << 16, -1, null);
        layers.forEach(l -> l.submit(p, c, 0xF000F0, s, s.yRot, s.xRot));
    }
}
