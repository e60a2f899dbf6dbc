// Stand-in for net.neoforged.neoforge.event.entity.ProjectileImpactEvent (NeoForge): cancellable.
package net.neoforged.neoforge.event.entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.*;
public class ProjectileImpactEvent extends Event implements ICancellableEvent {
    private final Projectile projectile;
    private final HitResult ray;
    public ProjectileImpactEvent(Projectile p, HitResult r) { projectile = p; ray = r; }
    public Projectile getProjectile() { return projectile; }
    public HitResult getRayTraceResult() { return ray; }
}
