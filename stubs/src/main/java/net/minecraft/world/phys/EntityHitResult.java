// Stand-in for net.minecraft.world.phys.EntityHitResult (Minecraft): a hit on an entity.
package net.minecraft.world.phys;
import net.minecraft.world.entity.*;
public class EntityHitResult extends HitResult {
    private final Entity entity;
    public EntityHitResult(Entity e, Vec3 at) { super(at); entity = e; }
    public Entity getEntity() { return entity; }
}
