// Stand-in for net.minecraft.world.entity.ai.control.LookControl (Minecraft): turns toward a point.
package net.minecraft.world.entity.ai.control;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
public class LookControl {
    private final Mob mob;
    private Vec3 wanted;
    public LookControl(Mob m) { mob = m; }
    /**
     * The two turn-speed limits are ignored, and the next tick turns the mob straight to the
     * point, unlike Minecraft, which turns it gradually.
     */
    public void setLookAt(Entity e, float m, float a) { setLookAt(e.getX(), e.getEyePosition().y, e.getZ()); }
    public void setLookAt(double x, double y, double z) { wanted = new Vec3(x, y, z); }
    public void tick() {
        if (wanted == null) return;
        Vec3 d = wanted.subtract(mob.getEyePosition());
        mob.setYRot((float) Math.toDegrees(Math.atan2(-d.x, d.z)));
        mob.setXRot((float) -Math.toDegrees(Math.atan2(d.y, Math.sqrt(d.x * d.x + d.z * d.z))));
        wanted = null;
    }
}
