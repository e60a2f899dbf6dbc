/*
 * Runs a tier-5 creature that one player can draw into a timed ritual duel. beginRitualChallenge
 * starts a duel in DECLARATION, where the saint stands still and rejects all damage, and tick then
 * moves it to ACTIVE, where it targets the challenger and picks custom actions. While a duel runs,
 * each server tick re-checks the end conditions, and finishRitualChallenge resets the state and
 * starts a retry cooldown. Each custom action is split in two: a start step locks its geometry (a
 * line origin and direction, or three zone centers) and a later apply step resolves damage against
 * that same geometry, so the windup telegraph and the hit agree. The phase is synced to clients
 * through entity data, and the challenger, origin, times and action counter are kept in save data.
 */
package com.cyvodor.entity;

import com.cyvodor.action.CreatureActionPolicy;
import com.cyvodor.action.SaintActionPolicy;
import com.cyvodor.challenge.SaintChallengePolicy;
import com.cyvodor.challenge.SaintChallengeService;
import com.cyvodor.init.ModItems;
import com.cyvodor.world.NihilityVisualEffects;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public class NihilitySaint extends NihilityCreature {

    /**
     * Holds the phase as a byte ordinal in synced entity data so clients can read
     * getChallengePhase; the server writes it only through setChallengePhase.
     */
    private static final EntityDataAccessor<Byte> DATA_CHALLENGE_PHASE =
        SynchedEntityData.defineId(NihilitySaint.class, EntityDataSerializers.BYTE);

    /**
     * Non-null only while a duel exists, and together with a non-NONE phase it defines
     * isRitualChallengeActive. The player is looked up by this id each tick instead of being held
     * as a reference, so a player who has left resolves to null.
     */
    private UUID challengePlayerId;
    /**
     * Arena center, used for the distance check and the boundary effects.
     */
    private BlockPos challengeOrigin = BlockPos.ZERO;
    private long challengeStartGameTime;
    /**
     * Absolute game time equal to the start plus SaintChallengePolicy.DURATION_TICKS, and passed
     * to evaluateEnd.
     */
    private long challengeExpiresGameTime;
    /**
     * Earliest game time a new duel may begin. finishRitualChallenge sets it, and it is saved even
     * when no duel is running; while it is still 0, the cooldown check always passes.
     */
    private long nextChallengeGameTime;

    /**
     * Locked when an erasure line starts, so the telegraph and the hit use the same line even if
     * the target moves. The direction is a horizontal unit vector, or zero when no direction could
     * be found.
     */
    private Vec3 lockedActionOrigin = Vec3.ZERO;
    private Vec3 lockedActionDirection = Vec3.ZERO;
    /**
     * An empty array means no zones, so the loops over it do nothing.
     */
    private Vec3[] missingZoneCenters = new Vec3[0];
    /**
     * Zones hurt only while the game time is below this value; 0 means they are inactive.
     */
    private long missingZonesUntilGameTime;
    /**
     * Passed to SaintActionPolicy.select to choose the next action. It advances after each
     * resolved erasure line or zone activation and resets to 0 when a duel begins.
     */
    private int saintActionSequence;

    public enum ChallengePhase {
        NONE,
        DECLARATION,
        ACTIVE;

        /**
         * Turns a synced or saved ordinal back into a phase; an out-of-range id such as -1 or 7
         * gives NONE, so bad data leaves no duel running.
         */
        public static ChallengePhase byId(int id) {
            ChallengePhase[] values = values();
            return id >= 0 && id < values.length ? values[id] : NONE;
        }
    }

    public NihilitySaint(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public int getTier() {
        return 5;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_CHALLENGE_PHASE, (byte) ChallengePhase.NONE.ordinal());
    }

    @Override
    public void tick() {
        super.tick();
        // Runs on the server only, in this order: the duel is checked first because it may end the
        // duel and clear the zones; the telegraph and the zone logic come after.
        if (!level().isClientSide() && isAlive() && level() instanceof ServerLevel serverLevel) {
            tickRitualChallenge(serverLevel);
            tickSaintActionTelegraph();
            tickMissingZones(serverLevel);
        }
    }

    public ChallengePhase getChallengePhase() {
        return ChallengePhase.byId(entityData.get(DATA_CHALLENGE_PHASE));
    }

    public boolean isRitualChallengeActive() {
        return getChallengePhase() != ChallengePhase.NONE && challengePlayerId != null;
    }

    public boolean isChallengeParticipant(ServerPlayer player) {
        return player != null && challengePlayerId != null && challengePlayerId.equals(player.getUUID());
    }

    /**
     * Every condition must hold: the same level as the player, eligibility under the service,
     * alive, no duel already running, a CALM disposition, no current target, and the cooldown has
     * passed.
     */
    public boolean canBeginRitualChallenge(ServerPlayer player) {
        return player != null
            && level() == player.level()
            && SaintChallengeService.isEligible(player)
            && isAlive()
            && !isRitualChallengeActive()
            && getDisposition() == CreatureDispositionPolicy.Disposition.CALM
            && getTarget() == null
            && level().getGameTime() >= nextChallengeGameTime;
    }

    public boolean beginRitualChallenge(ServerPlayer player) {
        if (!canBeginRitualChallenge(player) || !(level() instanceof ServerLevel serverLevel)) {
            return false;
        }
        challengePlayerId = player.getUUID();
        // The arena centers on the home position when one exists, otherwise on the block the saint
        // stands on.
        challengeOrigin = hasHome() ? getHomePosition() : blockPosition();
        challengeStartGameTime = serverLevel.getGameTime();
        challengeExpiresGameTime = challengeStartGameTime + SaintChallengePolicy.DURATION_TICKS;
        // Clears anything left over from an earlier duel, then enters DECLARATION, drops any
        // target, stops moving and heals to full, so every duel starts at maximum health.
        saintActionSequence = 0;
        clearMissingZones();
        setChallengePhase(ChallengePhase.DECLARATION);
        setTarget(null);
        setAggressive(false);
        getNavigation().stop();
        setHealth(getMaxHealth());
        NihilityVisualEffects.saintChallengeStart(this, challengeOrigin);
        // The last argument turns DURATION_TICKS into whole minutes at 20 ticks per second, using
        // integer division; for example, 6000 ticks gives 5.
        player.sendSystemMessage(Component.translatable(
            "message.cyvodor.saint_challenge_declared",
            3,
            28,
            SaintChallengePolicy.DURATION_TICKS / 20 / 60
        ));
        return true;
    }

    /**
     * Only the participant can cancel; a call for any other player does nothing.
     */
    public void cancelRitualChallenge(ServerPlayer player, SaintChallengePolicy.EndReason reason) {
        if (isChallengeParticipant(player)) {
            finishRitualChallenge(reason, true);
        }
    }

    private void tickRitualChallenge(ServerLevel level) {
        if (!isRitualChallengeActive()) {
            return;
        }

        // Resolves to null when the challenger is not online.
        ServerPlayer player = level.getServer().getPlayerList().getPlayer(challengePlayerId);
        SaintChallengePolicy.EndReason endReason = currentChallengeEndReason(level, player);
        // Any reason other than NONE ends the duel at once and skips the rest of this tick.
        if (endReason != SaintChallengePolicy.EndReason.NONE) {
            finishRitualChallenge(endReason, true);
            return;
        }

        getLookControl().setLookAt(player, 50.0F, 50.0F);
        if (getChallengePhase() == ChallengePhase.DECLARATION) {
            getNavigation().stop();
            if (tickCount % 10 == 0) {
                NihilityVisualEffects.saintChallengeDeclarationPulse(this);
            }
            // The declaration lasts three seconds before the fight begins
            if (level.getGameTime() - challengeStartGameTime >= SaintChallengePolicy.DECLARATION_TICKS) {
                // Moving to ACTIVE lets hurtServer accept the challenger's hits and lets
                // selectCreatureAction choose saint actions.
                setChallengePhase(ChallengePhase.ACTIVE);
                setTarget(player);
                player.sendSystemMessage(Component.translatable("message.cyvodor.saint_challenge_active"));
                NihilityVisualEffects.saintChallengeBoundary(this, challengeOrigin);
            }
        } else {
            // Sets the challenger as the target again whenever something else has changed the
            // target.
            if (getTarget() != player) {
                setTarget(player);
            }
            if (tickCount % 40 == 0) {
                NihilityVisualEffects.saintChallengeBoundary(this, challengeOrigin);
            }
        }
    }

    @Override
    protected CreatureActionPolicy.ActionType selectCreatureAction(LivingEntity target, long gameTime) {
        if (getChallengePhase() != ChallengePhase.ACTIVE || !isRitualChallengeActive()) {
            return CreatureActionPolicy.ActionType.NONE;
        }
        // The choice depends only on the sequence counter and the squared distance to the target.
        return SaintActionPolicy.select(saintActionSequence, distanceToSqr(target));
    }

    @Override
    protected void onCreatureActionStarted(CreatureActionPolicy.ActionType action, LivingEntity target) {
        if (action == CreatureActionPolicy.ActionType.SAINT_ERASURE_LINE) {
            lockedActionOrigin = position();
            // Flattens the vector from the saint to the target onto the horizontal plane. If the
            // target is almost directly above or below (squared length at most 1e-6), it falls
            // back to the flattened look direction, and it normalizes only a non-zero vector. For
            // example, a target 3 east and 4 south gives (0.6, 0, 0.8).
            lockedActionDirection = target.position().subtract(lockedActionOrigin).multiply(1.0, 0.0, 1.0);
            if (lockedActionDirection.lengthSqr() <= 1.0E-6) {
                lockedActionDirection = getLookAngle().multiply(1.0, 0.0, 1.0);
            }
            if (lockedActionDirection.lengthSqr() > 1.0E-6) {
                lockedActionDirection = lockedActionDirection.normalize();
            }
        } else if (action == CreatureActionPolicy.ActionType.SAINT_MISSING_ZONE) {
            prepareMissingZones(target);
        }
    }

    @Override
    protected void applyCustomCreatureAction(
        ServerLevel level,
        CreatureActionPolicy.ActionType action,
        LivingEntity target,
        long elapsed
    ) {
        // super.tick can run this before tickRitualChallenge in the same tick, so the end
        // conditions are checked here too; that way an action never resolves after the duel should
        // have ended.
        ServerPlayer player = level.getServer().getPlayerList().getPlayer(challengePlayerId);
        SaintChallengePolicy.EndReason endReason = currentChallengeEndReason(level, player);
        if (endReason != SaintChallengePolicy.EndReason.NONE) {
            finishRitualChallenge(endReason, true);
            return;
        }
        // When markCreatureActionApplied returns false, nothing resolves and the sequence counter
        // does not advance.
        if (!markCreatureActionApplied()) {
            return;
        }
        if (action == CreatureActionPolicy.ActionType.SAINT_ERASURE_LINE) {
            applyErasureLine(level, target);
            saintActionSequence++;
        } else if (action == CreatureActionPolicy.ActionType.SAINT_MISSING_ZONE) {
            // The zones become harmful only from this point, for MISSING_ZONE_DURATION_TICKS;
            // during the windup their centers serve only the telegraph.
            missingZonesUntilGameTime = level.getGameTime() + SaintActionPolicy.MISSING_ZONE_DURATION_TICKS;
            NihilityVisualEffects.saintMissingZonesActivate(this, missingZoneCenters);
            saintActionSequence++;
        }
    }

    /**
     * Draws the locked line or zone centers every 4 ticks, but only during the WINDUP phase.
     */
    private void tickSaintActionTelegraph() {
        if (getCreatureActionPhase() != CreatureActionPolicy.Phase.WINDUP) {
            return;
        }
        if (getCreatureAction() == CreatureActionPolicy.ActionType.SAINT_ERASURE_LINE && tickCount % 4 == 0) {
            NihilityVisualEffects.saintErasureLineTelegraph(this, lockedActionOrigin, lockedActionDirection);
        } else if (getCreatureAction() == CreatureActionPolicy.ActionType.SAINT_MISSING_ZONE && tickCount % 4 == 0) {
            NihilityVisualEffects.saintMissingZonesTelegraph(this, missingZoneCenters);
        }
    }

    private void applyErasureLine(ServerLevel level, LivingEntity target) {
        // A hit requires the target to be the challenger, within 3.5 blocks vertically of the
        // locked origin, and on the line according to the horizontal test in lineHits.
        boolean hit = target instanceof ServerPlayer player
            && isChallengeParticipant(player)
            && Math.abs(player.getY() - lockedActionOrigin.y) <= 3.5
            && SaintActionPolicy.lineHits(
                player.getX(), player.getZ(),
                lockedActionOrigin.x, lockedActionOrigin.z,
                lockedActionDirection.x, lockedActionDirection.z
            );

        // Knockback applies only when hurtServer reports that the damage landed.
        if (hit && target.hurtServer(level, damageSources().mobAttack(this), SaintActionPolicy.ERASURE_LINE_DAMAGE)) {
            // Knock the target sideways, away from the line
            Vec3 side = new Vec3(-lockedActionDirection.z, 0.0, lockedActionDirection.x);
            double sign = target.position().subtract(lockedActionOrigin).dot(side) >= 0.0 ? 1.0 : -1.0;
            target.push(side.x * sign * 0.48, 0.12, side.z * sign * 0.48);
        }
        // The resolve effect plays on every apply, with hit telling it whether the line connected.
        NihilityVisualEffects.saintErasureLineResolve(
            this, lockedActionOrigin, lockedActionDirection, hit
        );
    }

    /**
     * Places three centers: one on the target, and two 3.6 blocks to either side and 1 block
     * further from the saint. For example, with forward (0,0,1) and the target at (10,64,10), side
     * is (-1,0,0) and the centers are (10,64,10), (6.4,64,11) and (13.6,64,11).
     */
    private void prepareMissingZones(LivingEntity target) {
        Vec3 targetPos = target.position();
        Vec3 forward = targetPos.subtract(position()).multiply(1.0, 0.0, 1.0);
        if (forward.lengthSqr() <= 1.0E-6) {
            forward = getLookAngle().multiply(1.0, 0.0, 1.0);
        }
        if (forward.lengthSqr() > 1.0E-6) {
            forward = forward.normalize();
        }
        Vec3 side = new Vec3(-forward.z, 0.0, forward.x);
        missingZoneCenters = new Vec3[] {
            targetPos,
            targetPos.add(side.scale(3.6)).add(forward.scale(1.0)),
            targetPos.subtract(side.scale(3.6)).add(forward.scale(1.0))
        };
    }

    private void tickMissingZones(ServerLevel level) {
        // Expired zones, or zones with no duel running, are cleared. The check against 0 keeps
        // this from reallocating the empty array on every idle tick.
        if (missingZonesUntilGameTime <= level.getGameTime() || !isRitualChallengeActive()) {
            if (missingZonesUntilGameTime != 0L) {
                clearMissingZones();
            }
            return;
        }

        ServerPlayer player = level.getServer().getPlayerList().getPlayer(challengePlayerId);
        // A challenger who is offline or in another level ends the zones early.
        if (player == null || player.level() != level) {
            clearMissingZones();
            return;
        }

        Vec3 containingCenter = null;
        // The first zone that holds the player within 3 blocks vertically is used, and the rest
        // are not checked.
        for (Vec3 center : missingZoneCenters) {
            if (Math.abs(player.getY() - center.y) <= 3.0
                && SaintActionPolicy.zoneContains(
                    player.getX(), player.getZ(), center.x, center.z
                )) {
                containingCenter = center;
                break;
            }
        }

        // The push happens every other tick. Damage needs tickCount to be a multiple of 20, and
        // every such tick is also even, so damage lands once per second while the player is
        // inside.
        if (containingCenter != null && tickCount % 2 == 0) {
            // Push the player out of the zone and damage them periodically
            Vec3 outward = player.position().subtract(containingCenter).multiply(1.0, 0.0, 1.0);
            // If the player stands exactly on the center, the push points away from the saint
            // instead; if that is zero as well, there is no push, but the damage still applies.
            if (outward.lengthSqr() <= 1.0E-6) {
                outward = player.position().subtract(position()).multiply(1.0, 0.0, 1.0);
            }
            if (outward.lengthSqr() > 1.0E-6) {
                outward = outward.normalize().scale(0.14);
                Vec3 movement = player.getDeltaMovement();
                // Vertical speed is raised to at least 0.12 for a small hop, and hurtMarked makes
                // the server send the new velocity to the client.
                player.setDeltaMovement(movement.x + outward.x, Math.max(0.12, movement.y), movement.z + outward.z);
                player.hurtMarked = true;
            }
            if (tickCount % 20 == 0) {
                player.hurtServer(level, damageSources().mobAttack(this), SaintActionPolicy.MISSING_ZONE_DAMAGE);
            }
        }

        // The zones pulse every 10 ticks whether or not the player is inside.
        if (tickCount % 10 == 0) {
            NihilityVisualEffects.saintMissingZonesPulse(this, missingZoneCenters);
        }
    }

    private void clearMissingZones() {
        missingZonesUntilGameTime = 0L;
        missingZoneCenters = new Vec3[0];
    }

    /**
     * Collects the facts about the player and leaves the decision to evaluateEnd. The distance is
     * positive infinity when the player is absent or in another level; otherwise it is measured to
     * the center of the origin block.
     */
    private SaintChallengePolicy.EndReason currentChallengeEndReason(
        ServerLevel level,
        ServerPlayer player
    ) {
        boolean present = player != null;
        boolean alive = present && player.isAlive();
        boolean eligible = present && SaintChallengeService.isEligible(player);
        boolean sameLevel = present && player.level() == level;
        double distanceSquared = sameLevel
            ? player.distanceToSqr(Vec3.atCenterOf(challengeOrigin))
            : Double.POSITIVE_INFINITY;
        return SaintChallengePolicy.evaluateEnd(
            present,
            alive,
            eligible,
            sameLevel,
            distanceSquared,
            level.getGameTime(),
            challengeExpiresGameTime
        );
    }

    /**
     * On a non-server level this only resets state. On a server level the player is looked up
     * before clearChallengeState clears the id, because the end message needs that player.
     */
    private void finishRitualChallenge(SaintChallengePolicy.EndReason reason, boolean restoreHealth) {
        if (!(level() instanceof ServerLevel serverLevel)) {
            clearChallengeState();
            return;
        }

        ServerPlayer player = challengePlayerId == null
            ? null
            : serverLevel.getServer().getPlayerList().getPlayer(challengePlayerId);

        if (restoreHealth && isAlive()) {
            setHealth(getMaxHealth());
        }
        setTarget(null);
        setAggressive(false);
        getNavigation().stop();
        cancelCreatureAction();
        clearMissingZones();
        // Starts the retry cooldown from the current game time.
        nextChallengeGameTime = serverLevel.getGameTime() + SaintChallengePolicy.RETRY_COOLDOWN_TICKS;
        // false marks an end without victory; the kill path in dropCustomDeathLoot passes true.
        NihilityVisualEffects.saintChallengeEnd(this, false);
        clearChallengeState();

        if (player != null) {
            player.sendSystemMessage(Component.translatable(endMessageKey(reason)));
        }
    }

    /**
     * Leaves challengeOrigin, saintActionSequence and nextChallengeGameTime as they are;
     * beginRitualChallenge sets the first two again.
     */
    private void clearChallengeState() {
        challengePlayerId = null;
        challengeStartGameTime = 0L;
        challengeExpiresGameTime = 0L;
        lockedActionOrigin = Vec3.ZERO;
        lockedActionDirection = Vec3.ZERO;
        clearMissingZones();
        setChallengePhase(ChallengePhase.NONE);
    }

    private void setChallengePhase(ChallengePhase phase) {
        entityData.set(DATA_CHALLENGE_PHASE, (byte) phase.ordinal());
    }

    private String endMessageKey(SaintChallengePolicy.EndReason reason) {
        return switch (reason) {
            case TIMEOUT -> "message.cyvodor.saint_challenge_timeout";
            case LEFT_ARENA -> "message.cyvodor.saint_challenge_left_arena";
            case INVALID_MODE -> "message.cyvodor.saint_challenge_invalid_mode";
            case PLAYER_GONE -> "message.cyvodor.saint_challenge_player_gone";
            case PLAYER_DEFEATED -> "message.cyvodor.saint_challenge_defeated";
            // A voluntary withdrawal and NONE share the withdrawn message.
            case VOLUNTARY, NONE -> "message.cyvodor.saint_challenge_withdrawn";
        };
    }

    @Override
    public boolean becomeHostileTo(LivingEntity target) {
        // A duel blocks both new hostility and trading.
        return !isRitualChallengeActive() && super.becomeHostileTo(target);
    }

    @Override
    public boolean canTradeWith(Player player) {
        return !isRitualChallengeActive() && super.canTradeWith(player);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isRitualChallengeActive()) {
            // During a challenge only the challenger can hurt the saint, and only once the fight is active
            Entity attacker = source.getEntity();
            if (getChallengePhase() != ChallengePhase.ACTIVE
                || !(attacker instanceof ServerPlayer player)
                || !isChallengeParticipant(player)) {
                return false;
            }
        }
        return super.hurtServer(level, source, amount);
    }

    @Override
    protected boolean shouldRallyAfterHurt(LivingEntity attacker) {
        // A running duel switches off the rally response to being hurt.
        return !isRitualChallengeActive();
    }

    @Override
    protected CreatureDispositionPolicy.Disposition getForcedDisposition() {
        // Forces the CHALLENGE disposition while a duel runs.
        return isRitualChallengeActive() ? CreatureDispositionPolicy.Disposition.CHALLENGE : null;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        // A victory requires the ACTIVE phase and a killer who is the challenger. The normal loot
        // drops first, then one core and two relic fragments are added.
        boolean challengeVictory = getChallengePhase() == ChallengePhase.ACTIVE
            && source.getEntity() instanceof ServerPlayer player
            && isChallengeParticipant(player);
        super.dropCustomDeathLoot(level, source, recentlyHit);
        if (challengeVictory) {
            drop(new ItemStack(ModItems.NIHILITY_CORE.get()), false, false);
            drop(new ItemStack(ModItems.NIHILITY_RELIC_FRAGMENT.get(), 2), false, false);
            if (source.getEntity() instanceof ServerPlayer player) {
                player.sendSystemMessage(Component.translatable("message.cyvodor.saint_challenge_victory"));
            }
            NihilityVisualEffects.saintChallengeEnd(this, true);
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // The cooldown is always saved; the duel fields are written only while a duel runs.
        output.putLong("TempleSaintChallengeCooldownUntil", nextChallengeGameTime);
        if (isRitualChallengeActive()) {
            output.putString("TempleSaintChallengePlayer", challengePlayerId.toString());
            output.putInt("TempleSaintChallengePhase", getChallengePhase().ordinal());
            output.putLong("TempleSaintChallengeStart", challengeStartGameTime);
            output.putLong("TempleSaintChallengeExpires", challengeExpiresGameTime);
            output.putInt("TempleSaintChallengeOriginX", challengeOrigin.getX());
            output.putInt("TempleSaintChallengeOriginY", challengeOrigin.getY());
            output.putInt("TempleSaintChallengeOriginZ", challengeOrigin.getZ());
            output.putInt("TempleSaintActionSequence", saintActionSequence);
        }
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        nextChallengeGameTime = input.getLongOr("TempleSaintChallengeCooldownUntil", 0L);

        // An empty or unparseable id means no duel, so all duel state is reset and the rest of the
        // keys are not read.
        String playerText = input.getStringOr("TempleSaintChallengePlayer", "");
        try {
            challengePlayerId = playerText.isEmpty() ? null : UUID.fromString(playerText);
        } catch (IllegalArgumentException ignored) {
            challengePlayerId = null;
        }
        if (challengePlayerId == null) {
            clearChallengeState();
            return;
        }

        challengeStartGameTime = input.getLongOr("TempleSaintChallengeStart", 0L);
        challengeExpiresGameTime = input.getLongOr("TempleSaintChallengeExpires", 0L);
        // Each missing axis falls back to the saint's current block position.
        challengeOrigin = new BlockPos(
            input.getIntOr("TempleSaintChallengeOriginX", blockPosition().getX()),
            input.getIntOr("TempleSaintChallengeOriginY", blockPosition().getY()),
            input.getIntOr("TempleSaintChallengeOriginZ", blockPosition().getZ())
        );
        // A negative saved counter is clamped to 0.
        saintActionSequence = Math.max(0, input.getIntOr("TempleSaintActionSequence", 0));
        // Zones are not saved, so any zone in progress is dropped on reload.
        clearMissingZones();
        setChallengePhase(ChallengePhase.byId(
            input.getIntOr("TempleSaintChallengePhase", ChallengePhase.NONE.ordinal())
        ));
        // A loaded duel with phase NONE or an expiry that is not positive is discarded.
        if (getChallengePhase() == ChallengePhase.NONE || challengeExpiresGameTime <= 0L) {
            clearChallengeState();
        }
    }
}
