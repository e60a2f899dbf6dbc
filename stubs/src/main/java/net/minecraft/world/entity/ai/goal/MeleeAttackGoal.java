// Stand-in for net.minecraft.world.entity.ai.goal.MeleeAttackGoal (Minecraft): chases and hits.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final boolean followUnseen;
    private int cooldown, repath;
    public MeleeAttackGoal(PathfinderMob m, double s, boolean f) { mob = m; speed = s; followUnseen = f; setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK)); }
    public boolean canUse() { return mob.getTarget() != null && mob.canAttack(mob.getTarget()); }
    /**
     * With followUnseen set, this skips the home-area check, unlike Minecraft, which also requires
     * the target to be within the mob's home area.
     */
    public boolean canContinueToUse() { return canUse() && (followUnseen || !mob.getNavigation().isDone()); }
    public void start() { mob.setAggressive(true); cooldown = repath = 0; }
    public void stop() { mob.setAggressive(false); mob.getNavigation().stop(); }
    public void tick() {
        LivingEntity t = mob.getTarget();
        mob.getLookControl().setLookAt(t, 30, 30);
        if (--repath <= 0) { repath = 4; mob.getNavigation().moveTo(t, speed); }
        if (--cooldown <= 0 && mob.getBoundingBox().inflate(0.83, 0, 0.83).intersects(t.getBoundingBox()) && mob.level() instanceof ServerLevel l) { cooldown = 20; mob.doHurtTarget(l, t); }
    }
}
