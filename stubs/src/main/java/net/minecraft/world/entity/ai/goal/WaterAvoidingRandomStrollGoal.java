// Stand-in for net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal (Minecraft): random walks.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
import net.minecraft.world.entity.*;
public class WaterAvoidingRandomStrollGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    public WaterAvoidingRandomStrollGoal(PathfinderMob m, double s) { mob = m; speed = s; setFlags(EnumSet.of(Flag.MOVE)); }
    public boolean canUse() { return mob.getRandom().nextDouble() < 1 / 120.0; }
    public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
    /**
     * Picks any point up to ten blocks away on each axis, with no water or reachability check,
     * unlike Minecraft.
     */
    public void start() { mob.getNavigation().moveTo(mob.getX() + mob.getRandom().nextDouble() * 20 - 10, mob.getY(), mob.getZ() + mob.getRandom().nextDouble() * 20 - 10, speed); }
    public void stop() { mob.getNavigation().stop(); }
}
