/*
 * Makes a tier-2 creature that picks an intercept action when its target is between 2.25 and 5
 * blocks away. guardProjectile lets it destroy an incoming projectile on behalf of an ally. This
 * starts a 240-tick cooldown, saved to disk, and an absolute-tick window of 10 ticks held in
 * synced data, so isProjectileGuarding can be read on clients.
 */
package com.cyvodor.entity;

import com.cyvodor.action.CreatureActionPolicy;
import com.cyvodor.world.NihilityVisualEffects;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class NihilityFollower extends NihilityCreature {
	private static final EntityDataAccessor<Long> DATA_GUARD_UNTIL = SynchedEntityData.defineId(
			NihilityFollower.class,
			EntityDataSerializers.LONG);
	/**
	 * Server-side end tick of the guard cooldown; it is saved but not synced.
	 */
	private long nextProjectileGuardGameTime;

	public NihilityFollower(EntityType<? extends PathfinderMob> entityType, Level level) {
		super(entityType, level);
	}

	@Override
	public int getTier() {
		return 2;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_GUARD_UNTIL, 0L);
	}

	@Override
	protected CreatureActionPolicy.ActionType selectCreatureAction(LivingEntity target, long gameTime) {
		double distanceSqr = distanceToSqr(target);
		// 2.25² is 5.0625 and 5² is 25. At distance 4 (16) it intercepts; at distance 2 (4) or 6
		// (36) it picks NONE.
		return distanceSqr >= 2.25 * 2.25
				&& distanceSqr <= 5.0 * 5.0
				? CreatureActionPolicy.ActionType.FOLLOWER_INTERCEPT
				: CreatureActionPolicy.ActionType.NONE;
	}

	public boolean canGuardProjectile() {
		// False while dead, while any creature action runs, or before the cooldown tick is
		// reached.
		return isAlive()
				&& !hasActiveCreatureAction()
				&& level().getGameTime() >= nextProjectileGuardGameTime;
	}

	public boolean guardProjectile(Projectile projectile, NihilityCreature protectedAlly) {
		// Repeats the canGuardProjectile checks so direct callers also respect the cooldown.
		if (!canGuardProjectile() || projectile == null || !projectile.isAlive()) {
			return false;
		}

		long gameTime = level().getGameTime();
		// The cooldown is twice the envoy's deflect cooldown; the guard pose lasts 10 ticks.
		nextProjectileGuardGameTime = gameTime + 240L;
		entityData.set(DATA_GUARD_UNTIL, gameTime + 10L);
		NihilityVisualEffects.followerProjectileGuard(this, protectedAlly, projectile.position());
		// Guarding removes the projectile outright instead of redirecting it; protectedAlly is
		// only passed to the effect.
		projectile.discard();
		return true;
	}

	public boolean isProjectileGuarding() {
		return level().getGameTime() < entityData.get(DATA_GUARD_UNTIL);
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putLong("TempleFollowerGuardCooldownUntil", nextProjectileGuardGameTime);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		nextProjectileGuardGameTime = input.getLongOr("TempleFollowerGuardCooldownUntil", 0L);
		// Only the cooldown survives a reload; the guard window starts cleared.
		entityData.set(DATA_GUARD_UNTIL, 0L);
	}
}
