// Stand-in for net.minecraft.client.renderer.entity.layers.RenderLayer (Minecraft): an extra model pass.
package net.minecraft.client.renderer.entity.layers;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.RenderLayerParent;
/**
 * The parent is kept, but Minecraft's getParentModel accessor is absent.
 */
public abstract class RenderLayer<S extends EntityRenderState, M extends EntityModel<? super S>> {
    private final RenderLayerParent<S, M> parent;
    public RenderLayer(RenderLayerParent<S, M> p) { parent = p; }
    public abstract void submit(com.mojang.blaze3d.vertex.PoseStack p, net.minecraft.client.renderer.SubmitNodeCollector c, int light, S s, float yRot, float xRot);
}
