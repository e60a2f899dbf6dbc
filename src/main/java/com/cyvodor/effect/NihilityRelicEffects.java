/*
 * Tracks timed relic effects as game-time deadlines in each entity's persistent data, plus two
 * static maps of per-player rift fields and drum pulses. Activation methods write a deadline of
 * now plus ticks, and the event handlers read those deadlines on every call. Player ticks drop
 * expired state and show pulses, and entity ticks freeze anything in stasis. Level ticks advance
 * the rifts and drums that belong to that level, while the damage, effect and projectile handlers
 * scale or block incoming harm. Logout and clone remove the player's map entries, and clone also
 * wipes the new player's stored deadlines.
 */
package com.cyvodor.effect;

import com.cyvodor.world.NihilityVisualEffects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class NihilityRelicEffects {

	/**
	 * Every key shares this prefix; each *_UNTIL key holds an absolute game time, not a remaining
	 * duration.
	 */
	private static final String PREFIX = "cyvodor.Relic.";
	private static final String BARRIER_UNTIL = PREFIX + "BarrierUntil";
	private static final String BARRIER_CHARGES = PREFIX + "BarrierCharges";
	private static final String NULLIFICATION_UNTIL = PREFIX + "NullificationUntil";
	private static final String WAR_RESONANCE_UNTIL = PREFIX + "WarResonanceUntil";
	private static final String SOUL_SHIELD_UNTIL = PREFIX + "SoulShieldUntil";
	private static final String SOUL_SHIELD_TENTHS = PREFIX + "SoulShieldTenths";
	private static final String ECHO_MARK_UNTIL = PREFIX + "EchoMarkUntil";
	private static final String BEACON_MARK_UNTIL = PREFIX + "BeaconMarkUntil";
	private static final String SUPPRESSED_UNTIL = PREFIX + "SuppressedUntil";
	private static final String STASIS_UNTIL = PREFIX + "StasisUntil";

	/**
	 * Caps how many entities one rift scan collects.
	 */
	private static final int MAX_FIELD_TARGETS = 32;
	/**
	 * Keyed by owner UUID, so a new rift or drum replaces that player's previous one; entries
	 * leave when their tick returns false or on logout and clone.
	 */
	private static final Map<UUID, RiftField> RIFT_FIELDS = new HashMap<>();
	private static final Map<UUID, DrumState> DRUM_STATES = new HashMap<>();

	private NihilityRelicEffects() {
	}

	/**
	 * Charges are floored at 1, so a request of 0 or less still yields a barrier that stops one
	 * hit.
	 */
	public static void activateBarrier(Player player, int ticks, int charges) {
		long now = player.level().getGameTime();
		CompoundTag data = player.getPersistentData();
		data.putLong(BARRIER_UNTIL, now + ticks);
		data.putInt(BARRIER_CHARGES, Math.max(1, charges));
	}

	public static void activateNullification(Player player, int ticks) {
		player.getPersistentData().putLong(NULLIFICATION_UNTIL, player.level().getGameTime() + ticks);
	}

	public static void activateWarResonance(Player player, int ticks) {
		player.getPersistentData().putLong(WAR_RESONANCE_UNTIL, player.level().getGameTime() + ticks);
	}

	/**
	 * Keeps the larger of the current and new amount instead of adding them: with 3.0 current and
	 * a 2.0 grant, 30 tenths stay stored. The deadline is reset to now plus ticks either way.
	 */
	public static void grantSoulShield(Player player, float amount, int ticks) {
		CompoundTag data = player.getPersistentData();
		float current = getSoulShield(player);
		// Shield points are stored as an int in tenths of a point
		data.putInt(SOUL_SHIELD_TENTHS, Math.round(Math.max(current, amount) * 10.0F));
		data.putLong(SOUL_SHIELD_UNTIL, player.level().getGameTime() + ticks);
	}

	public static void markEcho(LivingEntity entity, int ticks) {
		entity.getPersistentData().putLong(ECHO_MARK_UNTIL, entity.level().getGameTime() + ticks);
	}

	public static void markBeacon(LivingEntity entity, int ticks) {
		entity.getPersistentData().putLong(BEACON_MARK_UNTIL, entity.level().getGameTime() + ticks);
	}

	public static void suppress(LivingEntity entity, int ticks) {
		entity.getPersistentData().putLong(SUPPRESSED_UNTIL, entity.level().getGameTime() + ticks);
	}

	/**
	 * Besides the deadline, movement and pathing stop at once, so the target halts before its next
	 * entity tick; hurtMarked flags the zeroed velocity for syncing to clients.
	 */
	public static void applyStasis(LivingEntity target, int ticks) {
		target.getPersistentData().putLong(STASIS_UNTIL, target.level().getGameTime() + ticks);
		target.setDeltaMovement(Vec3.ZERO);
		target.hurtMarked = true;
		if (target instanceof Mob mob) {
			mob.getNavigation().stop();
		}
	}

	/**
	 * The rift is centred 7 blocks along the look direction from the eyes, and only on the server.
	 */
	public static void createRift(Player player) {
		if (!(player.level() instanceof ServerLevel level)) {
			return;
		}
		Vec3 center = player.getEyePosition().add(player.getLookAngle().normalize().scale(7.0D));
		RIFT_FIELDS.put(player.getUUID(), new RiftField(level, center, player.getUUID()));
	}

	public static void activateDrum(Player player, int ticks) {
		if (!(player.level() instanceof ServerLevel level)) {
			return;
		}
		DRUM_STATES.put(player.getUUID(), new DrumState(level, player.getUUID(), level.getGameTime() + ticks));
	}

	/**
	 * Each state is either kept alive or has its keys removed once its deadline passes, so stale
	 * entries do not linger. A barrier is cleared both on expiry and when no charges are left.
	 */
	public static void playerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		if (player.level().isClientSide()) {
			return;
		}
		long now = player.level().getGameTime();
		if (hasBarrier(player, now)) {
			if (player.tickCount % 10 == 0) {
				NihilityVisualEffects.barrierPulse(player, getBarrierCharges(player));
			}
		} else {
			clearBarrier(player);
		}

		if (isActive(player, NULLIFICATION_UNTIL, now)) {
			player.clearFire();
			if (player.tickCount % 16 == 0) {
				NihilityVisualEffects.nullificationPulse(player);
			}
		} else {
			player.getPersistentData().remove(NULLIFICATION_UNTIL);
		}

		if (!isActive(player, WAR_RESONANCE_UNTIL, now)) {
			player.getPersistentData().remove(WAR_RESONANCE_UNTIL);
		}
		if (!isActive(player, SOUL_SHIELD_UNTIL, now)) {
			clearSoulShield(player);
		}
	}

	/**
	 * Only non-player living entities on the server are frozen; once stasis has expired its key is
	 * removed and the entity ticks normally.
	 */
	public static void entityTick(EntityTickEvent.Pre event) {
		if (!(event.getEntity() instanceof LivingEntity entity) || entity instanceof Player
				|| entity.level().isClientSide()) {
			return;
		}
		long now = entity.level().getGameTime();
		if (!isActive(entity, STASIS_UNTIL, now)) {
			entity.getPersistentData().remove(STASIS_UNTIL);
			return;
		}
		entity.setDeltaMovement(Vec3.ZERO);
		entity.hurtMarked = true;
		if (entity instanceof Mob mob) {
			mob.getNavigation().stop();
		}
		if (now % 8 == 0) {
			NihilityVisualEffects.stasisPulse(entity);
		}
		// Skipping the tick freezes the entity in place
		event.setCanceled(true);
	}

	public static void levelTick(LevelTickEvent.Post event) {
		if (!(event.getLevel() instanceof ServerLevel level)) {
			return;
		}
		tickRifts(level);
		tickDrums(level);
	}

	/**
	 * Bonuses stack additively first (war +0.20, echo +0.20, beacon +0.10). Then come the
	 * suppressed attacker ×0.70, the player target's war ×0.85 and barrier ×0.35, and last the
	 * soul shield. Example: 10 damage from a war-resonant player onto an echo-marked player with a
	 * barrier gives 14, then 11.9, then 4.165, and a 3.0 shield leaves 1.165.
	 */
	public static void incomingDamage(LivingIncomingDamageEvent event) {
		LivingEntity target = event.getEntity();
		if (event.isCanceled() || target.level().isClientSide() || event.getAmount() <= 0.0F) {
			return;
		}
		long now = target.level().getGameTime();
		Entity source = event.getSource().getEntity();
		if (source instanceof Player attacker) {
			float multiplier = 1.0F;
			if (isActive(attacker, WAR_RESONANCE_UNTIL, now)) {
				multiplier += 0.20F;
			}
			if (isActive(target, ECHO_MARK_UNTIL, now)) {
				multiplier += 0.20F;
			}
			if (isActive(target, BEACON_MARK_UNTIL, now)) {
				multiplier += 0.10F;
			}
			if (multiplier != 1.0F) {
				event.setAmount(event.getAmount() * multiplier);
			}
		}
		if (source instanceof LivingEntity attacker && isActive(attacker, SUPPRESSED_UNTIL, now)) {
			event.setAmount(event.getAmount() * 0.70F);
		}

		if (target instanceof Player player) {
			if (isActive(player, WAR_RESONANCE_UNTIL, now)) {
				event.setAmount(event.getAmount() * 0.85F);
			}
			if (hasBarrier(player, now)) {
				event.setAmount(event.getAmount() * 0.35F);
				// Each hit that reaches the barrier spends one charge regardless of the damage
				// size.
				consumeBarrierCharge(player);
				event.setInvulnerabilityTicks(6);
			}
			absorbWithSoulShield(player, event);
		}
	}

	/**
	 * Only harmful effects are blocked, and only while nullification is active; beneficial and
	 * neutral effects still apply.
	 */
	public static void effectApplicable(MobEffectEvent.Applicable event) {
		if (!(event.getEntity() instanceof Player player) || player.level().isClientSide()) {
			return;
		}
		if (event.getEffectInstance().getEffect().value().getCategory() != MobEffectCategory.HARMFUL) {
			return;
		}
		if (isActive(player, NULLIFICATION_UNTIL, player.level().getGameTime())) {
			event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
		}
	}

	/**
	 * A barrier stops an entity-hitting projectile outright: the impact is cancelled, the
	 * projectile removed and one charge spent.
	 */
	public static void projectileImpact(ProjectileImpactEvent event) {
		if (!(event.getRayTraceResult() instanceof EntityHitResult hit)
				|| !(hit.getEntity() instanceof Player player) || player.level().isClientSide()) {
			return;
		}
		if (!hasBarrier(player, player.level().getGameTime())) {
			return;
		}
		consumeBarrierCharge(player);
		event.setCanceled(true);
		event.getProjectile().discard();
		NihilityVisualEffects.barrierImpact(player, hit.getLocation());
	}

	public static void playerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
		clearTransientMaps(event.getEntity().getUUID());
	}

	/**
	 * Both the old and new UUIDs are cleared from the maps, and the new player's relic keys are
	 * removed so no timed effect survives the clone.
	 */
	public static void playerCloned(PlayerEvent.Clone event) {
		clearTransientMaps(event.getOriginal().getUUID());
		clearTransientMaps(event.getEntity().getUUID());
		clearPlayerState(event.getEntity());
	}

	/**
	 * levelTick runs once per level, so fields owned by other levels are skipped here; expired
	 * ones are removed through the iterator while iterating.
	 */
	private static void tickRifts(ServerLevel level) {
		Iterator<Map.Entry<UUID, RiftField>> iterator = RIFT_FIELDS.entrySet().iterator();
		while (iterator.hasNext()) {
			RiftField field = iterator.next().getValue();
			if (field.level != level) {
				continue;
			}
			if (!field.tick()) {
				iterator.remove();
			}
		}
	}

	private static void tickDrums(ServerLevel level) {
		Iterator<Map.Entry<UUID, DrumState>> iterator = DRUM_STATES.entrySet().iterator();
		while (iterator.hasNext()) {
			DrumState state = iterator.next().getValue();
			if (state.level != level) {
				continue;
			}
			if (!state.tick()) {
				iterator.remove();
			}
		}
	}

	/**
	 * Absorbs min(shield, damage). With a 3.0 shield and 4.9 damage, 3.0 is absorbed, 1.9 passes
	 * through and 0 tenths are stored. With 2.0 damage, 10 tenths remain and the event is
	 * cancelled with 4 invulnerability ticks.
	 */
	private static void absorbWithSoulShield(Player player, LivingIncomingDamageEvent event) {
		long now = player.level().getGameTime();
		if (!isActive(player, SOUL_SHIELD_UNTIL, now)) {
			clearSoulShield(player);
			return;
		}
		float shield = getSoulShield(player);
		if (shield <= 0.0F) {
			clearSoulShield(player);
			return;
		}
		float absorbed = Math.min(shield, event.getAmount());
		float remaining = event.getAmount() - absorbed;
		player.getPersistentData().putInt(SOUL_SHIELD_TENTHS, Math.max(0, Math.round((shield - absorbed) * 10.0F)));
		event.setAmount(remaining);
		if (remaining <= 0.0F) {
			event.setCanceled(true);
			event.setInvulnerabilityTicks(4);
		}
		NihilityVisualEffects.soulShieldImpact(player, absorbed);
	}

	/**
	 * Needs both an unexpired deadline and at least one stored charge.
	 */
	private static boolean hasBarrier(Player player, long now) {
		return isActive(player, BARRIER_UNTIL, now) && getBarrierCharges(player) > 0;
	}

	private static int getBarrierCharges(Player player) {
		return Math.max(0, player.getPersistentData().getIntOr(BARRIER_CHARGES, 0));
	}

	/**
	 * Spending the last charge removes both barrier keys and shows the shattered message and
	 * effect; otherwise the lowered count is stored.
	 */
	private static void consumeBarrierCharge(Player player) {
		int charges = getBarrierCharges(player) - 1;
		if (charges <= 0) {
			clearBarrier(player);
			player.sendOverlayMessage(Component.translatable("message.cyvodor.barrier_shattered"));
			NihilityVisualEffects.barrierBreak(player);
		} else {
			player.getPersistentData().putInt(BARRIER_CHARGES, charges);
		}
	}

	private static void clearBarrier(Player player) {
		player.getPersistentData().remove(BARRIER_UNTIL);
		player.getPersistentData().remove(BARRIER_CHARGES);
	}

	/**
	 * Converts stored tenths back to points, treating negative values as 0.
	 */
	private static float getSoulShield(Player player) {
		return Math.max(0, player.getPersistentData().getIntOr(SOUL_SHIELD_TENTHS, 0)) / 10.0F;
	}

	private static void clearSoulShield(Player player) {
		player.getPersistentData().remove(SOUL_SHIELD_UNTIL);
		player.getPersistentData().remove(SOUL_SHIELD_TENTHS);
	}

	/**
	 * A missing key reads as 0 and counts as inactive; the deadline is inclusive, so the effect
	 * still holds on the tick equal to it.
	 */
	private static boolean isActive(LivingEntity entity, String key, long now) {
		long until = entity.getPersistentData().getLongOr(key, 0L);
		return until > 0L && until >= now;
	}

	private static void clearTransientMaps(UUID playerId) {
		RIFT_FIELDS.remove(playerId);
		DRUM_STATES.remove(playerId);
	}

	private static void clearPlayerState(Player player) {
		clearBarrier(player);
		clearSoulShield(player);
		player.getPersistentData().remove(NULLIFICATION_UNTIL);
		player.getPersistentData().remove(WAR_RESONANCE_UNTIL);
	}

	/**
	 * Hostile here means a non-player whose type is in the MONSTER category.
	 */
	private static boolean isHostile(LivingEntity entity) {
		return !(entity instanceof Player) && entity.getType().getCategory() == MobCategory.MONSTER;
	}

	/**
	 * Lives DURATION ticks, rescanning its targets every fourth tick and pulling them every tick.
	 */
	private static final class RiftField {
		private static final int DURATION = 120;
		private static final double RANGE = 7.0D;

		private final ServerLevel level;
		private final Vec3 center;
		private final UUID ownerId;
		private final List<LivingEntity> targets = new ArrayList<>();
		private int age;

		private RiftField(ServerLevel level, Vec3 center, UUID ownerId) {
			this.level = level;
			this.center = center;
			this.ownerId = ownerId;
		}

		/**
		 * Because age is post-incremented, calls run with age 1 to 120, scanning at 1, 5, 9 and so
		 * on; the 121st call returns false.
		 */
		private boolean tick() {
			if (age++ >= DURATION) {
				return false;
			}
			// Rescan for targets every fourth tick
			if (age % 4 == 1) {
				scan();
			}
			pull();
			NihilityVisualEffects.riftFieldPulse(level, center, age, targets.size());
			return true;
		}

		/**
		 * Inflating a zero-size box gives a cube reaching 7 blocks from the centre on each axis.
		 * Up to MAX_FIELD_TARGETS living non-players are collected.
		 */
		private void scan() {
			targets.clear();
			AABB box = new AABB(center, center).inflate(RANGE);
			for (Entity entity : level.getEntities((Entity) null,
					box, candidate -> candidate instanceof LivingEntity && candidate.isAlive())) {
				if (!(entity instanceof LivingEntity target) || target instanceof Player) {
					continue;
				}
				targets.add(target);
				if (targets.size() >= MAX_FIELD_TARGETS) {
					break;
				}
			}
		}

		/**
		 * Pull strength is 0.08 plus 0.035 per block, capped at 0.42. At 4 blocks it is 0.22. The
		 * old velocity is damped by 0.72 before the pull is added, and the result is capped at
		 * 0.58.
		 */
		private void pull() {
			ServerPlayer owner = level.getServer().getPlayerList().getPlayer(ownerId);
			Iterator<LivingEntity> iterator = targets.iterator();
			while (iterator.hasNext()) {
				LivingEntity target = iterator.next();
				// Targets are released once they leave a 9-block radius
				if (!target.isAlive() || target.level() != level
						|| target.position().distanceToSqr(center) > 81.0D) {
					iterator.remove();
					continue;
				}
				Vec3 toCenter = center.subtract(target.position());
				// Targets within 0.2 blocks of the centre are not pulled, which also avoids
				// dividing by a near-zero distance.
				if (toCenter.lengthSqr() > 0.04D) {
					double distance = toCenter.length();
					double strength = Math.min(0.42D, 0.08D + (distance * 0.035D));
					Vec3 velocity = target.getDeltaMovement().scale(0.72D)
							.add(toCenter.scale(1.0D / distance).scale(strength));
					if (velocity.lengthSqr() > 0.58D * 0.58D) {
						velocity = velocity.normalize().scale(0.58D);
					}
					target.setDeltaMovement(velocity);
					target.hurtMarked = true;
					// Resetting fall distance keeps the pull from building up fall damage.
					target.resetFallDistance();
				}
				// Damage lands at ages 1, 21 through 101, six hits in all, and only while the
				// owner is online; each hit also renews a 30-tick echo mark.
				if (owner != null && age % 20 == 1) {
					target.hurtServer(level, owner.damageSources().indirectMagic(owner, owner), 1.5F);
					markEcho(target, 30);
				}
			}
		}
	}

	/**
	 * Pulses every 20 ticks until expiresAt, ending early if the player goes offline or is in
	 * another level.
	 */
	private static final class DrumState {
		private final ServerLevel level;
		private final UUID playerId;
		private final long expiresAt;
		private long nextPulse;

		private DrumState(ServerLevel level, UUID playerId, long expiresAt) {
			this.level = level;
			this.playerId = playerId;
			this.expiresAt = expiresAt;
			// Starting nextPulse at the current time makes the first tick pulse at once.
			this.nextPulse = level.getGameTime();
		}

		private boolean tick() {
			long now = level.getGameTime();
			ServerPlayer player = level.getServer().getPlayerList().getPlayer(playerId);
			if (player == null || player.level() != level || now > expiresAt) {
				return false;
			}
			if (now < nextPulse) {
				return true;
			}
			nextPulse = now + 20L;
			int affected = 0;
			// Searches 14 blocks around the player's bounding box; passing the player as the
			// excluded entity leaves them out.
			for (Entity entity : level.getEntities(player, player.getBoundingBox().inflate(14.0D),
					candidate -> candidate instanceof LivingEntity && candidate.isAlive())) {
				if (!(entity instanceof LivingEntity living) || !isHostile(living)) {
					continue;
				}
				// Only hostiles that actually took damage are suppressed for 50 ticks and counted.
				if (living.hurtServer(level, player.damageSources().indirectMagic(player, player), 2.5F)) {
					suppress(living, 50);
					affected++;
				}
			}
			if (affected > 0) {
				// Heals 0.35 per affected hostile, capped at 3.0: nine hostiles give 3.15, capped
				// to 3.0.
				player.heal(Math.min(3.0F, affected * 0.35F));
			}
			NihilityVisualEffects.drumPulse(player, affected);
			return true;
		}
	}
}
