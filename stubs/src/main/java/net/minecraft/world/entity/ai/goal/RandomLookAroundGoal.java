// Stand-in for net.minecraft.world.entity.ai.goal.RandomLookAroundGoal (Minecraft): looks around.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
import net.minecraft.world.entity.*;
public class RandomLookAroundGoal extends Goal {
    private final Mob mob;
    private double a;
    private int time;
    public RandomLookAroundGoal(Mob m) { mob = m; setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK)); }
    public boolean canUse() { return mob.getRandom().nextDouble() < 0.02; }
    public boolean canContinueToUse() { return time >= 0; }
    public void start() { a = mob.getRandom().nextDouble() * Math.PI * 2; time = 20 + (int) (mob.getRandom().nextDouble() * 20); }
    public void tick() { time--; mob.getLookControl().setLookAt(mob.getX() + Math.cos(a), mob.getEyePosition().y, mob.getZ() + Math.sin(a)); }
}
