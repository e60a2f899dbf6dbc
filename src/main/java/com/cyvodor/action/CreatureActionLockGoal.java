/*
 * Holds a creature in place while it performs an action. The goal is usable exactly while
 * hasActiveCreatureAction returns true, claims the MOVE, LOOK and JUMP flags so other goals
 * needing them cannot run at the same time, and cancels navigation on start and on every tick.
 */
package com.cyvodor.action;

import com.cyvodor.entity.NihilityCreature;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public final class CreatureActionLockGoal extends Goal {
    private final NihilityCreature creature;

    public CreatureActionLockGoal(NihilityCreature creature) {
        this.creature = creature;
        setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        return creature.hasActiveCreatureAction();
    }

    @Override
    public boolean canContinueToUse() {
        return creature.hasActiveCreatureAction();
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public void start() {
        creature.getNavigation().stop();
    }

    @Override
    public void tick() {
        // Stopping on every tick, not only in start, clears any path set while the action is still
        // running.
        creature.getNavigation().stop();
    }
}
