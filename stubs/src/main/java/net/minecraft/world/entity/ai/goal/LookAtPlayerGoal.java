// Stand-in for net.minecraft.world.entity.ai.goal.LookAtPlayerGoal (Minecraft): looks at a near entity.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
import net.minecraft.world.entity.*;
public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> type;
    private final float dist;
    private Entity at;
    private int time;
    public LookAtPlayerGoal(Mob m, Class<? extends LivingEntity> t, float d) { mob = m; type = t; dist = d; setFlags(EnumSet.of(Flag.LOOK)); }
    public boolean canUse() {
        if (mob.getRandom().nextDouble() >= 0.02) return false;
        at = mob.getTarget() != null ? mob.getTarget() : mob.level().getEntitiesOfClass(type, mob.getBoundingBox().inflate(dist), e -> e != mob).stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return at != null;
    }
    public boolean canContinueToUse() { return at.isAlive() && mob.distanceToSqr(at) <= dist * dist && time > 0; }
    public void start() { time = 40 + (int) (mob.getRandom().nextDouble() * 40); }
    public void tick() { mob.getLookControl().setLookAt(at, 10, 40); time--; }
}
