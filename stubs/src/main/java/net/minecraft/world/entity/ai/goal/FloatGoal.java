// Stand-in for net.minecraft.world.entity.ai.goal.FloatGoal (Minecraft): no water here.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
import net.minecraft.world.entity.*;
public class FloatGoal extends Goal {
    public FloatGoal(Mob m) { setFlags(EnumSet.of(Flag.JUMP)); }
    public boolean canUse() { return false; }
}
