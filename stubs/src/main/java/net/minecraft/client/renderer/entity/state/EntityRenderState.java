// Stand-in for net.minecraft.client.renderer.entity.state.EntityRenderState (Minecraft): an entity's render snapshot.
package net.minecraft.client.renderer.entity.state;
public class EntityRenderState {
    public double x, y, z;
    public float ageInTicks;
}
