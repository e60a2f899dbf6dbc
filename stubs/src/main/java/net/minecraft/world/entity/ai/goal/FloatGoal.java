// Stand-in for net.minecraft.world.entity.ai.goal.FloatGoal (Minecraft): no water here.
package net.minecraft.world.entity.ai.goal;
public class FloatGoal extends Goal {
    public FloatGoal(net.minecraft.world.entity.Mob mob) { setFlags(java.util.EnumSet.of(Flag.JUMP)); }
    public boolean canUse() { return false; }
}
