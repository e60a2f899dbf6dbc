// Stand-in for net.minecraft.world.entity.projectile.Projectile (Minecraft): hits living entities.
package net.minecraft.world.entity.projectile;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;
/**
 * Moves itself by its delta each tick, hurts the nearest living non-owner its path crosses for a
 * fixed 2 thrown damage, then discards; the real base class leaves movement and hits to
 * subclasses.
 */
public abstract class Projectile extends Entity {
    private Entity owner;
    protected Projectile(EntityType<? extends Projectile> t, Level l) { super(t, l); }
    public Entity getOwner() { return owner; }
    public void setOwner(Entity o) { owner = o; }
    public boolean isPickable() { return true; }
    public void tick() {
        tickCount++;
        Vec3 from = position(), to = from.add(getDeltaMovement());
        EntityHitResult hit = null;
        for (Entity e : level().getEntities(this, new AABB(from, to).inflate(1), e -> e instanceof LivingEntity && e.isAlive() && e != owner)) {
            Vec3 at = e.getBoundingBox().inflate(0.3).clip(from, to).orElse(null);
            if (at != null && (hit == null || from.distanceToSqr(at) < from.distanceToSqr(hit.getLocation()))) hit = new EntityHitResult(e, at);
        }
        if (hit != null) {
            if (!NeoForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit)).isCanceled() && isAlive()) { onHitEntity(hit); discard(); }
        } else if (level().noBlockCollision(this, getBoundingBox().move(getDeltaMovement()))) setPos(to);
        else discard();
    }
    protected void onHitEntity(EntityHitResult r) { if (level() instanceof ServerLevel l) r.getEntity().hurtServer(l, damageSources().thrown(this, owner), 2); }
}
