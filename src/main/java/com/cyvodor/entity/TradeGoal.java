/*
 * Makes a creature turn its head toward the nearest player within 5 blocks while it has no target.
 * The goal claims only the LOOK flag, so it can run alongside movement goals. start chooses the
 * player once, and tick keeps looking at that player.
 */
package com.cyvodor.entity;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class TradeGoal extends Goal {

    private final NihilityCreature creature;
    private Player tradingPlayer;

    public TradeGoal(NihilityCreature creature) {
        this.creature = creature;
        this.setFlags(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        return creature.getTarget() == null;
    }

    @Override
    public boolean canContinueToUse() {
        // If start found no player, this returns false, so the goal stops at the next check.
        return creature.getTarget() == null && tradingPlayer != null && tradingPlayer.isAlive();
    }

    @Override
    public void start() {
        if (creature.level() instanceof ServerLevel serverLevel) {
            tradingPlayer = serverLevel.getNearestPlayer(creature, 5.0);
        }
    }

    @Override
    public void stop() {
        tradingPlayer = null;
    }

    @Override
    public void tick() {
        if (tradingPlayer != null) {
            creature.getLookControl().setLookAt(tradingPlayer, 30.0F, 30.0F);
        }
    }
}
