// Stand-in for net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal (Minecraft): walks home.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
import net.minecraft.world.entity.*;
public class MoveTowardsRestrictionGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    public MoveTowardsRestrictionGoal(PathfinderMob m, double s) { mob = m; speed = s; setFlags(EnumSet.of(Flag.MOVE)); }
    public boolean canUse() { return !mob.isWithinHome(mob.blockPosition()); }
    public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
    /**
     * Heads straight for the centre of the home block, unlike Minecraft, which picks a random spot
     * in the direction of home.
     */
    public void start() { var h = mob.getHomePosition(); mob.getNavigation().moveTo(h.getX() + 0.5, h.getY(), h.getZ() + 0.5, speed); }
}
