/*
 * Makes a tier-3 creature that reacts to how far away its target is. Within 3.25 blocks it picks a
 * backstep. Between 4 and 9 blocks it picks a rift action: the server shows a telegraph during the
 * windup, then shifts the target sideways to a spot where its box fits. Separately,
 * tryDeflectProjectile sends a projectile back toward its owner, with a 120-tick cooldown saved to
 * disk. An 8-tick synced window lets isProjectileDeflecting report the deflect on either side.
 */
package com.cyvodor.entity;

import com.cyvodor.action.CreatureActionPolicy;
import com.cyvodor.action.CreatureProjectileDefensePolicy;
import com.cyvodor.world.NihilityVisualEffects;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class NihilityEnvoy extends NihilityCreature {
	/**
	 * Holds an absolute game tick, not a duration, so each side compares its own current game time
	 * against it.
	 */
	private static final EntityDataAccessor<Long> DATA_DEFLECT_UNTIL = SynchedEntityData.defineId(
			NihilityEnvoy.class,
			EntityDataSerializers.LONG);
	/**
	 * Server-side cooldown end tick for deflection; it is saved but not synced.
	 */
	private long nextProjectileDeflectGameTime;

	public NihilityEnvoy(EntityType<? extends PathfinderMob> entityType, Level level) {
		super(entityType, level);
	}

	@Override
	public int getTier() {
		// NihilityGrandEnvoy's recall filter compares this value and only pulls creatures of a
		// lower tier.
		return 3;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_DEFLECT_UNTIL, 0L);
	}

	@Override
	public void tick() {
		super.tick();

		// Runs only on the server, every third tick (tick 0, 3, 6, …) of the rift windup, and only
		// while an action target is set.
		if (!level().isClientSide()
				&& getCreatureAction() == CreatureActionPolicy.ActionType.ENVOY_RIFT_DIRECTION
				&& getCreatureActionPhase() == CreatureActionPolicy.Phase.WINDUP
				&& tickCount % 3 == 0
				&& getCreatureActionTarget() != null) {
			NihilityVisualEffects.envoyRiftTelegraph(this, getCreatureActionTarget());
		}
	}

	@Override
	protected CreatureActionPolicy.ActionType selectCreatureAction(LivingEntity target, long gameTime) {
		double distanceSqr = distanceToSqr(target);

		// Squared distances avoid a square root. Distance 3.5 gives 12.25, which is above 3.25²
		// (10.5625) and below 4² (16), so that gap falls through to NONE, as does anything beyond
		// 9 blocks (81).
		if (distanceSqr <= 3.25 * 3.25) {
			return CreatureActionPolicy.ActionType.ENVOY_BACKSTEP;
		}

		if (distanceSqr >= 4.0 * 4.0 && distanceSqr <= 9.0 * 9.0) {
			return CreatureActionPolicy.ActionType.ENVOY_RIFT_DIRECTION;
		}

		return CreatureActionPolicy.ActionType.NONE;
	}

	@Override
	protected void applyCustomCreatureAction(ServerLevel level, CreatureActionPolicy.ActionType action, LivingEntity target, long elapsed) {
		// Only the rift is handled here, and only when markCreatureActionApplied() returns true;
		// every other action, including the backstep, does nothing in this method.
		if (action == CreatureActionPolicy.ActionType.ENVOY_RIFT_DIRECTION && markCreatureActionApplied()) {
			applyRiftDirection(level, target);
		}
	}

	public boolean tryDeflectProjectile(Projectile projectile) {
		// Returns true only when the projectile was actually redirected, and refuses while any
		// creature action is active.
		if (projectile == null || !projectile.isAlive() || hasActiveCreatureAction()) {
			return false;
		}

		Entity owner = projectile.getOwner();
		// Projectiles owned by any NihilityCreature are flagged so the policy can treat friendly
		// fire differently.
		boolean friendlyProjectile = owner instanceof NihilityCreature;
		long gameTime = level().getGameTime();
		if (!CreatureProjectileDefensePolicy.envoyCanDeflect(
				gameTime >= nextProjectileDeflectGameTime,
				projectile.getDeltaMovement().lengthSqr(),
				friendlyProjectile)) {
			return false;
		}

		Vec3 incoming = projectile.getDeltaMovement();
		Vec3 reflected;
		if (owner != null && owner.isAlive()) {
			// Aims at 55% of the owner's height. The speed is 1.05 times the incoming speed,
			// clamped to 0.6–2.5: an incoming length of 3.0 gives 3.15, which becomes 2.5, and 0.4
			// gives 0.42, which becomes 0.6.
			Vec3 target = owner.position().add(0.0, owner.getBbHeight() * 0.55, 0.0);
			reflected = target.subtract(projectile.position());
			if (reflected.lengthSqr() > 0.000001) {
				double speed = Math.max(0.6, Math.min(2.5, incoming.length() * 1.05));
				reflected = reflected.normalize().scale(speed);
			} else {
				// The owner overlaps the projectile, so there is no usable direction; plain
				// reversal is used instead.
				reflected = incoming.scale(-1.0);
			}
		} else {
			reflected = incoming.scale(-1.0);
		}

		// A still projectile reverses to zero, so this bails out before the cooldown is spent.
		if (reflected.lengthSqr() <= 0.000001) {
			return false;
		}

		// The cooldown and visual window are set only after a successful deflect: 120 ticks until
		// the next one, and 8 ticks of deflect pose.
		nextProjectileDeflectGameTime = gameTime + 120L;
		entityData.set(DATA_DEFLECT_UNTIL, gameTime + 8L);

		// The envoy becomes the owner, and the projectile is pushed 0.5 blocks along its new path
		// so it leaves the contact point. hurtMarked makes the server send the new velocity to
		// clients.
		projectile.setOwner(this);
		projectile.setDeltaMovement(reflected);
		projectile.setPos(projectile.position().add(reflected.normalize().scale(0.5)));
		projectile.hurtMarked = true;

		NihilityVisualEffects.envoyProjectileDeflect(this, projectile.position(), reflected);
		return true;
	}

	public boolean isProjectileDeflecting() {
		return level().getGameTime() < entityData.get(DATA_DEFLECT_UNTIL);
	}

	private void applyRiftDirection(ServerLevel level, LivingEntity target) {
		Vec3 origin = target.position();
		// The target may have moved during the windup. Past 12 blocks, only the failed effect
		// plays and the target is not moved.
		if (distanceToSqr(target) > 12.0 * 12.0) {
			NihilityVisualEffects.envoyRiftDirection(this, target, origin, origin, false);
			return;
		}

		// Vertical difference is dropped. If the target is straight above or below, the method
		// returns with no effect at all.
		Vec3 forward = target.position().subtract(position()).multiply(1.0, 0.0, 1.0);
		if (forward.lengthSqr() <= 0.000001) {
			return;
		}

		forward = forward.normalize();
		// This rotates the heading 90° in the horizontal plane; for example, forward (1,0,0) gives
		// side (0,0,1).
		Vec3 side = new Vec3(-forward.z, 0.0, forward.x);
		// Alternate the shift side based on entity id and game time
		if (((getId() + level.getGameTime()) & 1L) == 0L) {
			side = side.scale(-1.0);
		}

		// If the chosen side is blocked, the search below still tries the opposite side.
		Vec3 destination = findRiftDestination(level, target, side);
		if (destination == null) {
			NihilityVisualEffects.envoyRiftDirection(this, target, origin, origin, false);
			return;
		}

		target.teleportTo(destination.x, destination.y, destination.z);
		Vec3 actualDestination = target.position();
		// The target counts as moved only if it shifted at least 0.5 blocks (0.25 squared). It
		// then keeps 35% of its velocity.
		boolean moved = actualDestination.distanceToSqr(origin) >= 0.25;
		if (moved) {
			target.setDeltaMovement(target.getDeltaMovement().scale(0.35));
			target.hurtMarked = true;
		}
		NihilityVisualEffects.envoyRiftDirection(this, target, origin, actualDestination, moved);
	}

	/**
	 * Tries the preferred side at 2.75, 2.0 and 1.25 blocks, then the opposite side at the same
	 * distances, keeping the target's Y. The first of the six boxes that is clear of blocks and
	 * the world border wins; null means all were blocked. Shrinking the box by 0.03 lets a box
	 * that merely touches a surface pass.
	 */
	private Vec3 findRiftDestination(ServerLevel level, LivingEntity target, Vec3 side) {
		Vec3 origin = target.position();
		AABB baseBox = target.getBoundingBox();
		for (double direction : new double[]{1.0, -1.0}) {
			for (double distance : new double[]{2.75, 2.0, 1.25}) {
				Vec3 candidate = origin.add(side.scale(direction * distance));
				AABB moved = baseBox.move(candidate.subtract(origin)).deflate(0.03);
				if (level.noCollision(target, moved) && level.noBorderCollision(target, moved)) {
					return candidate;
				}
			}
		}
		return null;
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putLong("TempleEnvoyDeflectCooldownUntil", nextProjectileDeflectGameTime);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		nextProjectileDeflectGameTime = input.getLongOr(
				"TempleEnvoyDeflectCooldownUntil",
				0L);
		// The cooldown is restored from the save, but the visual deflect window is always cleared
		// on load.
		entityData.set(DATA_DEFLECT_UNTIL, 0L);
	}
}
