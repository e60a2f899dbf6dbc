// Stand-in for net.minecraft.world.entity.PathfinderMob (Minecraft): a walking mob.
package net.minecraft.world.entity;
import net.minecraft.world.level.*;
public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> t, Level l) { super(t, l); }
}
