// Stand-in for net.minecraft.world.entity.ai.navigation.PathNavigation (Minecraft): walks straight.
package net.minecraft.world.entity.ai.navigation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.phys.*;
public class PathNavigation {
    private final Mob mob;
    private Vec3 goal;
    private Entity follow;
    private double speed;
    public PathNavigation(Mob m) { mob = m; }
    /**
     * Always reports success and stores a straight-line goal, unlike Minecraft, which searches for
     * a path and returns false when none is found.
     */
    public boolean moveTo(double x, double y, double z, double s) { goal = new Vec3(x, y, z); follow = null; speed = s; return true; }
    public boolean moveTo(Entity e, double s) { moveTo(e.getX(), e.getY(), e.getZ(), s); follow = e; return true; }
    public void stop() { goal = null; follow = null; }
    public boolean isDone() { return goal == null; }
    public boolean isInProgress() { return goal != null; }
    public void tick() {
        if (goal == null) return;
        if (follow != null) goal = follow.position();
        Vec3 d = new Vec3(goal.x - mob.getX(), 0, goal.z - mob.getZ());
        if (d.length() <= (follow == null ? 0.5 : (mob.getBbWidth() + follow.getBbWidth()) / 2 + 0.5)) { stop(); return; }
        Vec3 v = d.normalize().scale(speed * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        mob.setDeltaMovement(v.x, mob.getDeltaMovement().y, v.z);
        mob.setYRot((float) Math.toDegrees(Math.atan2(-d.x, d.z)));
    }
}
