// Stand-in for net.minecraft.client.model.EntityModel (Minecraft): parts posed from a render state.
package net.minecraft.client.model;
import java.util.function.Function;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.rendertype.RenderType;
public abstract class EntityModel<T extends net.minecraft.client.renderer.entity.state.EntityRenderState> {
    protected final ModelPart root;
    private final Function<net.minecraft.resources.Identifier, RenderType> type;
    protected EntityModel(ModelPart root, Function<net.minecraft.resources.Identifier, RenderType> type) { this.root = root; this.type = type; }
    public RenderType renderType(net.minecraft.resources.Identifier tex) { return type.apply(tex); }
    public void setupAnim(T state) { root.getAllParts().forEach(ModelPart::resetPose); }
}
