// Stand-in for net.minecraft.client.model.EntityModel (Minecraft): parts posed from a render state.
package net.minecraft.client.model;
import java.util.function.Function;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;
public abstract class EntityModel<T extends net.minecraft.client.renderer.entity.state.EntityRenderState> {
    protected final ModelPart root;
    private final Function<Identifier, RenderType> type;
    protected EntityModel(ModelPart r, Function<Identifier, RenderType> t) { root = r; type = t; }
    public RenderType renderType(Identifier tex) { return type.apply(tex); }
    public void setupAnim(T state) { root.getAllParts().forEach(ModelPart::resetPose); }
}
