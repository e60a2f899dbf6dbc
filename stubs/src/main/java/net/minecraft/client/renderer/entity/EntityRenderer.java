// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer (Minecraft): extracts and submits an entity.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
public abstract class EntityRenderer<T extends net.minecraft.world.entity.Entity, S extends EntityRenderState> {
    protected EntityRenderer(EntityRendererProvider.Context c) {}
    public abstract S createRenderState();
    public S createRenderState(T e, float pt) { S s = createRenderState(); extractRenderState(e, s, pt); return s; }
    /**
     * The current position is used without interpolating by partial tick, unlike Minecraft.
     */
    public void extractRenderState(T e, S s, float pt) { s.x = e.getX(); s.y = e.getY(); s.z = e.getZ(); s.ageInTicks = e.tickCount + pt; }
    public void submit(S s, com.mojang.blaze3d.vertex.PoseStack p, net.minecraft.client.renderer.SubmitNodeCollector c) {}
}
