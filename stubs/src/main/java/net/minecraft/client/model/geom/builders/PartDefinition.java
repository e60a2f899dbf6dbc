// Stand-in for net.minecraft.client.model.geom.builders.PartDefinition (Minecraft): a part to bake.
package net.minecraft.client.model.geom.builders;
import java.util.*;
import net.minecraft.client.model.geom.*;
public record PartDefinition(PartPose pose, Map<String, PartDefinition> children) {
    /**
     * The cubes are ignored, and a replaced child's own children are dropped, unlike Minecraft.
     */
    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        var c = new PartDefinition(pose, new LinkedHashMap<>());
        children.put(name, c);
        return c;
    }
    public ModelPart bake() {
        Map<String, ModelPart> m = new LinkedHashMap<>();
        children.forEach((n, c) -> m.put(n, c.bake()));
        return new ModelPart(m, pose);
    }
}
