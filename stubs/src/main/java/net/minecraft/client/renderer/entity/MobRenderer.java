// Stand-in for net.minecraft.client.renderer.entity.MobRenderer (Minecraft): a mob's renderer.
package net.minecraft.client.renderer.entity;
public abstract class MobRenderer<T extends net.minecraft.world.entity.Mob, S extends net.minecraft.client.renderer.entity.state.LivingEntityRenderState, M extends net.minecraft.client.model.EntityModel<? super S>>
        extends LivingEntityRenderer<T, S, M> {
    public MobRenderer(EntityRendererProvider.Context c, M m, float shadow) { super(c, m, shadow); }
}
