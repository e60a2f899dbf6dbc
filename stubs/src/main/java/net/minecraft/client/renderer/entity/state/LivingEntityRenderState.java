// Stand-in for net.minecraft.client.renderer.entity.state.LivingEntityRenderState (Minecraft): body, head and walk.
package net.minecraft.client.renderer.entity.state;
public class LivingEntityRenderState extends EntityRenderState {
    public float bodyRot, yRot, xRot, walkAnimationPos, walkAnimationSpeed;
}
