/*
 * Makes a tier-4 creature whose action choice comes from GrandEnvoyActionPolicy, fed with its
 * health ratio, shield charges, whether any ally can be recalled, and its distance to the target.
 * The domain records an origin and end tick; while active, GrandEnvoyDomainService is ticked each
 * server tick. Recall teleports up to three distant lower-tier allies into a ring around it. The
 * shield sets three charges; each hit that lands while charges remain takes reduced damage and
 * spends one charge. Shield charges and domain state are saved and restored.
 */
package com.cyvodor.entity;

import com.cyvodor.action.CreatureActionPolicy;
import com.cyvodor.action.GrandEnvoyActionPolicy;
import com.cyvodor.action.GrandEnvoyDomainService;
import com.cyvodor.world.NihilityVisualEffects;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class NihilityGrandEnvoy extends NihilityCreature {
	/**
	 * Kept in synced data so the value can be read on both sides; it is clamped to 0–3 whenever it
	 * is set.
	 */
	private static final EntityDataAccessor<Integer> DATA_SHIELD_CHARGES = SynchedEntityData.defineId(
			NihilityGrandEnvoy.class,
			EntityDataSerializers.INT);

	/**
	 * Block the domain is centred on, captured when it activates.
	 */
	private BlockPos domainOrigin = BlockPos.ZERO;
	/**
	 * Absolute end tick of the domain; 0 means no domain.
	 */
	private long domainUntilGameTime;

	public NihilityGrandEnvoy(EntityType<? extends PathfinderMob> entityType, Level level) {
		super(entityType, level);
	}

	@Override
	public int getTier() {
		return 4;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_SHIELD_CHARGES, 0);
	}

	@Override
	public void tick() {
		super.tick();
		if (level().isClientSide() || !isAlive() || !(level() instanceof ServerLevel serverLevel)) {
			return;
		}

		if (isDomainActive(serverLevel.getGameTime())) {
			GrandEnvoyDomainService.tickDomain(serverLevel, this);
		} else if (domainUntilGameTime != 0L) {
			domainUntilGameTime = 0L;
		}

		// While any charge remains, a pulse plays every 12 ticks.
		if (getRitualShieldCharges() > 0 && tickCount % 12 == 0) {
			NihilityVisualEffects.grandEnvoyShieldPulse(this, getRitualShieldCharges());
		}
	}

	@Override
	protected CreatureActionPolicy.ActionType selectCreatureAction(LivingEntity target, long gameTime) {
		// A maximum health of zero or less is treated as full health, which avoids dividing by
		// zero.
		double healthRatio = getMaxHealth() <= 0.0F ? 1.0 : getHealth() / getMaxHealth();
		return GrandEnvoyActionPolicy.select(
				healthRatio,
				getRitualShieldCharges(),
				hasRecallCandidate(target),
				distanceToSqr(target));
	}

	@Override
	protected void applyCustomCreatureAction(
		ServerLevel level,
		CreatureActionPolicy.ActionType action,
		LivingEntity target,
		long elapsed
	) {
		// One gate covers all three actions; any other action type does nothing.
		if (!markCreatureActionApplied()) {
			return;
		}

		switch (action) {
			case GRAND_ENVOY_DOMAIN -> activateDomain(level);
			case GRAND_ENVOY_RECALL -> recallAllies(level, target);
			case GRAND_ENVOY_SHIELD -> activateRitualShield();
			default -> {
			}
		}
	}

	public int getRitualShieldCharges() {
		return Math.max(0, entityData.get(DATA_SHIELD_CHARGES));
	}

	public BlockPos getDomainOrigin() {
		return domainOrigin;
	}

	public boolean isDomainActive(long gameTime) {
		// Strictly greater than: a domain activated at tick 1000 ends at 1240 and is active for
		// ticks 1000 through 1239.
		return domainUntilGameTime > gameTime;
	}

	private void activateDomain(ServerLevel level) {
		domainOrigin = blockPosition();
		domainUntilGameTime = level.getGameTime() + 240L;
		NihilityVisualEffects.grandEnvoyDomainStart(this, domainOrigin);
	}

	private void activateRitualShield() {
		// Sets the charges to a full 3 rather than adding to any that remain.
		setRitualShieldCharges(3);
		NihilityVisualEffects.grandEnvoyShieldRaised(this, 3);
	}

	private boolean hasRecallCandidate(LivingEntity target) {
		// On the client this always reports false; on the server it runs the full entity query
		// every time an action is selected.
		if (level() instanceof ServerLevel serverLevel) {
			return !recallCandidates(serverLevel, target).isEmpty();
		}
		return false;
	}

	private void recallAllies(ServerLevel level, LivingEntity target) {
		List<NihilityCreature> candidates = recallCandidates(level, target);
		int recalled = 0;
		for (NihilityCreature ally : candidates) {
			// Stops after three successful teleports. An ally with no free spot is sent walking
			// toward the envoy at speed 1.15 and does not use up one of the three.
			if (recalled >= 3) {
				break;
			}

			Vec3 destination = findRecallDestination(level, ally, recalled);
			if (destination == null) {
				ally.getNavigation().moveTo(this, 1.15);
				continue;
			}

			Vec3 from = ally.position();
			ally.teleportTo(destination.x, destination.y, destination.z);
			// Velocity is cleared and pathing stopped so the ally lands still, then it is pointed
			// at the shared target.
			ally.setDeltaMovement(Vec3.ZERO);
			ally.hurtMarked = true;
			ally.getNavigation().stop();
			ally.setTarget(target);
			NihilityVisualEffects.grandEnvoyRecall(this, ally, from, destination);
			recalled++;
		}
	}

	// Lower-tier allies sharing the target, farthest first
	private List<NihilityCreature> recallCandidates(ServerLevel level, LivingEntity target) {
		// Searches 24 blocks horizontally and 10 vertically around the envoy's box. Allies nearer
		// than 7 blocks (49 squared) are skipped, and the reversed comparator puts the farthest
		// first so they take the three slots.
		return level.getEntitiesOfClass(
				NihilityCreature.class,
				getBoundingBox().inflate(24.0, 10.0, 24.0),
				ally -> ally != this
						&& ally.isAlive()
						&& ally.getTier() < getTier()
						&& ally.getTarget() == target
						&& ally.distanceToSqr(this) >= 7.0 * 7.0).stream()
				.sorted(Comparator.comparingDouble((NihilityCreature ally) -> ally.distanceToSqr(this)).reversed())
				.toList();
	}

	/**
	 * Candidates sit on a ring at the envoy's Y, 45° apart. Each recalled index starts two steps
	 * (90°) further round, so ally 0 starts at 0°, ally 1 at 90° and ally 2 at 180°. All eight
	 * angles at radius 2.4 are tried before radius 3.2; null means all 16 were blocked.
	 */
	private Vec3 findRecallDestination(ServerLevel level, NihilityCreature ally, int index) {
		Vec3 origin = position();
		AABB baseBox = ally.getBoundingBox();
		for (double radius : new double[]{2.4, 3.2}) {
			for (int offset = 0; offset < 8; offset++) {
				double angle = ((index * 2) + offset) * Math.PI / 4.0;
				Vec3 candidate = origin.add(Math.cos(angle) * radius, 0.0, Math.sin(angle) * radius);
				// Shifts the ally's own box by its offset from its current position to the
				// candidate.
				AABB moved = baseBox.move(candidate.subtract(ally.position())).deflate(0.03);
				if (level.noCollision(ally, moved) && level.noBorderCollision(ally, moved)) {
					return candidate;
				}
			}
		}
		return null;
	}

	private void setRitualShieldCharges(int charges) {
		entityData.set(DATA_SHIELD_CHARGES, Math.max(0, Math.min(3, charges)));
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		int charges = getRitualShieldCharges();
		// The shield applies only to positive damage from sources that do not bypass
		// invulnerability. A charge is spent only if the parent call reports the hit landed: with
		// 3 charges, a hit leaves 2, and that remainder is passed to the effect.
		boolean shielded = charges > 0
				&& amount > 0.0F
				&& !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY);
		boolean hurt = super.hurtServer(level, source, shielded ? GrandEnvoyActionPolicy.shieldedDamage(amount) : amount);
		if (hurt && shielded) {
			setRitualShieldCharges(charges - 1);
			NihilityVisualEffects.grandEnvoyShieldImpact(this, charges - 1);
		}
		return hurt;
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putInt("TempleGrandEnvoyShieldCharges", getRitualShieldCharges());
		// Domain keys are written only while an end tick is set. On read, the current block
		// position is the fallback when the origin keys are absent.
		if (domainUntilGameTime > 0L) {
			output.putLong("TempleGrandEnvoyDomainUntil", domainUntilGameTime);
			output.putInt("TempleGrandEnvoyDomainX", domainOrigin.getX());
			output.putInt("TempleGrandEnvoyDomainY", domainOrigin.getY());
			output.putInt("TempleGrandEnvoyDomainZ", domainOrigin.getZ());
		}
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		setRitualShieldCharges(input.getIntOr("TempleGrandEnvoyShieldCharges", 0));
		// Stored as an absolute game time, so an end tick already passed at load is cleared on the
		// first server tick.
		domainUntilGameTime = input.getLongOr("TempleGrandEnvoyDomainUntil", 0L);
		domainOrigin = new BlockPos(
				input.getIntOr("TempleGrandEnvoyDomainX", blockPosition().getX()),
				input.getIntOr("TempleGrandEnvoyDomainY", blockPosition().getY()),
				input.getIntOr("TempleGrandEnvoyDomainZ", blockPosition().getZ()));
	}
}
