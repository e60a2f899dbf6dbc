// Stand-in for net.minecraft.client.model.geom.ModelPart (Minecraft): a posed part and its children.
package net.minecraft.client.model.geom;
import java.util.*;
public class ModelPart {
    public float x, y, z, xRot, yRot, zRot, xScale, yScale, zScale;
    public boolean visible = true;
    private final Map<String, ModelPart> children;
    private final PartPose pose;
    public ModelPart(Map<String, ModelPart> c, PartPose p) { children = c; pose = p; resetPose(); }
    /**
     * A missing child throws NullPointerException here, where Minecraft throws
     * NoSuchElementException.
     */
    public ModelPart getChild(String name) { return Objects.requireNonNull(children.get(name), name); }
    public List<ModelPart> getAllParts() {
        List<ModelPart> all = new ArrayList<>(List.of(this));
        children.values().forEach(c -> all.addAll(c.getAllParts()));
        return all;
    }
    public void resetPose() { x = pose.x(); y = pose.y(); z = pose.z(); xRot = pose.xRot(); yRot = pose.yRot(); zRot = pose.zRot(); xScale = yScale = zScale = 1; }
}
