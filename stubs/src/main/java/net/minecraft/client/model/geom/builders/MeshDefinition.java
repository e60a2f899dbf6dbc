// Stand-in for net.minecraft.client.model.geom.builders.MeshDefinition (Minecraft): a model's root part.
package net.minecraft.client.model.geom.builders;
public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(net.minecraft.client.model.geom.PartPose.ZERO, new java.util.LinkedHashMap<>());
    public PartDefinition getRoot() { return root; }
}
