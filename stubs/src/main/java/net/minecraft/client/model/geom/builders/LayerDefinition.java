// Stand-in for net.minecraft.client.model.geom.builders.LayerDefinition (Minecraft): a mesh to bake.
package net.minecraft.client.model.geom.builders;
public record LayerDefinition(MeshDefinition mesh) {
    /**
     * The texture size is dropped here; Minecraft keeps it.
     */
    public static LayerDefinition create(MeshDefinition m, int texWidth, int texHeight) { return new LayerDefinition(m); }
    public net.minecraft.client.model.geom.ModelPart bakeRoot() { return mesh.getRoot().bake(); }
}
