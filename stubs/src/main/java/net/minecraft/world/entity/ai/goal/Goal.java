// Stand-in for net.minecraft.world.entity.ai.goal.Goal (Minecraft): a mob behaviour.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
public abstract class Goal {
    public enum Flag { MOVE, LOOK, JUMP }
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);
    public abstract boolean canUse();
    public boolean canContinueToUse() { return canUse(); }
    public boolean isInterruptable() { return true; }
    public boolean requiresUpdateEveryTick() { return false; }
    public void start() {}
    public void stop() {}
    public void tick() {}
    public void setFlags(EnumSet<Flag> f) { flags.clear(); flags.addAll(f); }
    public EnumSet<Flag> getFlags() { return flags; }
}
