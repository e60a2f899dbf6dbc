// Stand-in for net.minecraft.client.renderer.SubmitNodeCollector (Minecraft): records submitted models.
package net.minecraft.client.renderer;
import java.util.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import org.joml.Matrix4f;
public record SubmitNodeCollector(List<Submitted> submitted, int order) {
    public record Submitted(int order, EntityModel<?> model, EntityRenderState state, RenderType type, int light, int overlay, int tint, Matrix4f pose) {}
    public SubmitNodeCollector() { this(new ArrayList<>(), 0); }
    public SubmitNodeCollector order(int o) { return new SubmitNodeCollector(submitted, o); }
    /**
     * The call is only recorded with a copy of the pose; nothing is drawn and crumbling is
     * ignored.
     */
    public <S extends EntityRenderState> void submitModel(EntityModel<? super S> m, S s, com.mojang.blaze3d.vertex.PoseStack p, RenderType t, int light, int overlay, int tint, Object crumbling) {
        submitted.add(new Submitted(order, m, s, t, light, overlay, tint, new Matrix4f(p.last().pose())));
    }
}
