/*
 * Base for a tiered mob that trades with players through a menu, turns alert and then hostile when
 * hurt, and runs timed special actions against its target. Each server tick first settles the
 * disposition from the forced state, current target, pending warning and trade menu, then advances
 * any action whose type, phase, start time and target live in synced entity data so clients can
 * read them. Damage starts a warning window and rallies nearby creatures of this type. Trading is
 * gated by disposition, one trader at a time and a cooldown that is saved with the entity.
 */
package com.cyvodor.entity;

import com.cyvodor.action.CreatureActionLockGoal;
import com.cyvodor.action.CreatureActionPolicy;
import com.cyvodor.compat.CuriosCompat;
import com.cyvodor.config.ModConfig;
import com.cyvodor.menu.NihilityTradeMenu;
import com.cyvodor.world.NihilityVisualEffects;

import java.util.Comparator;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;

/**
 * Subclasses must supply getTier and may override the protected hooks to pick actions, force a
 * disposition, skip rallying or run their own action effects.
 */
public abstract class NihilityCreature extends PathfinderMob {
    /**
     * Disposition, action and phase are stored as enum ordinals in a byte and decoded again
     * through each enum's byId.
     */
    private static final EntityDataAccessor<Byte> DATA_DISPOSITION =
            SynchedEntityData.defineId(NihilityCreature.class, EntityDataSerializers.BYTE);
    private static final EntityDataAccessor<Byte> DATA_ACTION =
            SynchedEntityData.defineId(NihilityCreature.class, EntityDataSerializers.BYTE);
    private static final EntityDataAccessor<Byte> DATA_ACTION_PHASE =
            SynchedEntityData.defineId(NihilityCreature.class, EntityDataSerializers.BYTE);
    /**
     * Game time when the current action started; the elapsed time that drives its phase is
     * measured from here, and it is 0 while no action runs.
     */
    private static final EntityDataAccessor<Long> DATA_ACTION_START =
            SynchedEntityData.defineId(NihilityCreature.class, EntityDataSerializers.LONG);
    /**
     * Entity id of the action's target, or -1 when there is no action.
     */
    private static final EntityDataAccessor<Integer> DATA_ACTION_TARGET =
            SynchedEntityData.defineId(NihilityCreature.class, EntityDataSerializers.INT);
    /**
     * 600 ticks is 30 seconds at the usual 20 ticks per second.
     */
    private static final int ALERT_DURATION_TICKS = 600;

    /**
     * Absolute game time before which a new trade is refused; saved with the entity.
     */
    private long nextTradeGameTime;
    /**
     * Earliest game time a new action may start; it is set when an action starts and is not reset
     * when the action ends or is cancelled.
     */
    private long nextCreatureActionGameTime;
    /**
     * When this passes, hostility or a pending warning is dropped; only becomeHostileTo pushes it
     * forward.
     */
    private long alertUntilGameTime;
    /**
     * End of the warning window, after which the warned entity becomes the attack target.
     */
    private long retaliationAtGameTime;
    /**
     * Entity ids, with -1 meaning none; neither id is saved and both are reset on load.
     */
    private int alertTargetId = -1;
    private int tradingPlayerId = -1;
    /**
     * One-shot guard so an action's effect lands at most once; reset whenever an action starts or
     * is cleared.
     */
    private boolean creatureActionApplied;

    protected NihilityCreature(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    /**
     * Any tier outside 1 to 4 takes the default column. Worked example for tier 4: toughness 4*1.5
     * = 6, knockback 4*0.12 = 0.48, knockback resistance 0.15+0.2 = 0.35, follow range 24+32 = 56,
     * scale 0.9+0.36 = 1.26, step height 1.0.
     */
    public static AttributeSupplier.Builder createAttributes(int tier) {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, switch (tier) {
                    case 1 -> 24D;
                    case 2 -> 36D;
                    case 3 -> 54D;
                    case 4 -> 82D;
                    default -> 150D;
                })
                .add(Attributes.ATTACK_DAMAGE, switch (tier) {
                    case 1 -> 3D;
                    case 2 -> 5D;
                    case 3 -> 7.5D;
                    case 4 -> 11D;
                    default -> 18D;
                })
                .add(Attributes.ARMOR, switch (tier) {
                    case 1 -> 0D;
                    case 2 -> 2D;
                    case 3 -> 5D;
                    case 4 -> 8D;
                    default -> 14D;
                })
                .add(Attributes.ARMOR_TOUGHNESS, tier >= 4 ? tier * 1.5D : 0D)
                .add(Attributes.ATTACK_KNOCKBACK, tier >= 3 ? tier * 0.12D : 0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, tier >= 4 ? 0.15D + tier * 0.05D : 0D)
                .add(Attributes.MOVEMENT_SPEED, switch (tier) {
                    case 1 -> 0.25D;
                    case 2 -> 0.27D;
                    case 3 -> 0.29D;
                    case 4 -> 0.27D;
                    default -> 0.24D;
                })
                .add(Attributes.FOLLOW_RANGE, 24D + tier * 8D)
                .add(Attributes.SCALE, 0.9D + tier * 0.09D)
                .add(Attributes.STEP_HEIGHT, tier >= 4 ? 1.0D : 0.6D);
    }

    /**
     * Lower numbers win. The action lock sits at 1, above melee, so a running action can hold off
     * normal movement and attacks.
     */
    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new CreatureActionLockGoal(this));
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, true));
        // Only tier 2 and above walk back toward their restriction area.
        if (getTier() >= 2) {
            goalSelector.addGoal(3, new MoveTowardsRestrictionGoal(this, 0.9D));
        }
        goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, 8F));
        goalSelector.addGoal(5, new RandomLookAroundGoal(this));
        goalSelector.addGoal(6, new TradeGoal(this));
        goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 0.6D));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // These defaults match what clearCreatureAction writes, so a new entity reads as calm with
        // no active action.
        builder.define(DATA_DISPOSITION, (byte) CreatureDispositionPolicy.Disposition.CALM.ordinal());
        builder.define(DATA_ACTION, (byte) CreatureActionPolicy.ActionType.NONE.ordinal());
        builder.define(DATA_ACTION_PHASE, (byte) CreatureActionPolicy.Phase.IDLE.ordinal());
        builder.define(DATA_ACTION_START, 0L);
        builder.define(DATA_ACTION_TARGET, -1);
    }

    @Override
    public void tick() {
        super.tick();
        // All state changes below are server-side only; clients just read the synced data.
        if (level().isClientSide() || !isAlive()) {
            return;
        }
        // Disposition is settled first so the action check that follows sees this tick's combat
        // state.
        updateDispositionState();
        tickCreatureAction();
        if (tickCount % 6 == 0) {
            NihilityVisualEffects.creatureFlow(this);
        }
    }

    /**
     * Returns true only when this attacker is newly recorded; repeat calls for the same attacker
     * just refresh the alert and return false. Other NihilityCreatures are ignored, so a rally
     * never turns allies on each other.
     */
    public boolean becomeHostileTo(LivingEntity attacker) {
        if (attacker == null || !attacker.isAlive() || attacker instanceof NihilityCreature || !canAttack(attacker)) {
            return false;
        }
        long now = level().getGameTime();
        // Same attacker again: extend the alert by 600 ticks. While still in the warning period
        // nothing else changes and the retaliation time stays put; if already fighting, the
        // attacker is re-set as target.
        if (alertTargetId == attacker.getId()) {
            alertUntilGameTime = now + ALERT_DURATION_TICKS;
            if (getTarget() == null) {
                return false;
            }
            setTarget(attacker);
            setDisposition(CreatureDispositionPolicy.Disposition.HOSTILE);
            return false;
        }
        // A new attacker ends any trade this creature has open.
        endActiveTrade();
        alertTargetId = attacker.getId();
        alertUntilGameTime = now + ALERT_DURATION_TICKS;
        // Not fighting yet: start a warning instead of attacking. Hit at game time 1000, the alert
        // lasts until 1600 and the attack begins at 1000 plus the tier's warning ticks.
        if (getTarget() == null) {
            retaliationAtGameTime = now + CreatureDispositionPolicy.warningTicks(getTier());
            getNavigation().stop();
            setAggressive(true);
            setDisposition(CreatureDispositionPolicy.Disposition.ALERT);
            return true;
        }
        // Already fighting someone: switch straight to the new attacker with no warning.
        setTarget(attacker);
        setDisposition(CreatureDispositionPolicy.Disposition.HOSTILE);
        return true;
    }

    /**
     * Precedence is forced disposition, then current target, then pending warning, then calm or
     * trading.
     */
    private void updateDispositionState() {
        if (!(level() instanceof ServerLevel serverLevel)) {
            return;
        }
        CreatureDispositionPolicy.Disposition forced = getForcedDisposition();
        if (forced != null) {
            // Aggressive only when the forced disposition is a combat one and a target exists.
            setAggressive(forced.isCombat() && getTarget() != null);
            setDisposition(forced);
            return;
        }
        long now = level().getGameTime();
        LivingEntity target = getTarget();
        if (target != null) {
            // Hostility ends when the target dies or the alert window runs out, so a target that
            // stops hitting is dropped 600 ticks after the last refresh.
            if (!target.isAlive() || now >= alertUntilGameTime) {
                clearAggression();
            } else {
                setAggressive(true);
                setDisposition(CreatureDispositionPolicy.Disposition.HOSTILE);
            }
            return;
        }
        if (alertTargetId >= 0) {
            // The warned entity is looked up each tick; if it is gone, dead, no longer attackable
            // or the window ran out, all aggression is cleared.
            Entity warned = serverLevel.getEntity(alertTargetId);
            if (warned instanceof LivingEntity livingWarned
                    && livingWarned.isAlive()
                    && canAttack(livingWarned)
                    && now < alertUntilGameTime) {
                if (now >= retaliationAtGameTime) {
                    setTarget(livingWarned);
                    // Checked because setTarget may not take effect; if it did not, the creature
                    // calms down instead of staying stuck in alert.
                    if (getTarget() == null) {
                        clearAggression();
                    } else {
                        setDisposition(CreatureDispositionPolicy.Disposition.HOSTILE);
                    }
                } else {
                    // Still inside the warning: face the entity and hold still.
                    getLookControl().setLookAt(livingWarned, 45F, 45F);
                    getNavigation().stop();
                    setDisposition(CreatureDispositionPolicy.Disposition.ALERT);
                }
            } else {
                clearAggression();
            }
            return;
        }
        // isActivelyTrading also drops a stale trader id, so a closed menu turns back to calm
        // here.
        boolean trading = isActivelyTrading();
        setAggressive(false);
        setDisposition(CreatureDispositionPolicy.resolve(false, false, trading));
    }

    /**
     * Resets every alert field; if a trade menu is still open the creature goes back to trading
     * rather than calm.
     */
    private void clearAggression() {
        setTarget(null);
        alertTargetId = -1;
        alertUntilGameTime = 0L;
        retaliationAtGameTime = 0L;
        setAggressive(false);
        setDisposition(isActivelyTrading()
                ? CreatureDispositionPolicy.Disposition.TRADING
                : CreatureDispositionPolicy.Disposition.CALM);
    }

    /**
     * Trading counts only while that id resolves to a ServerPlayer whose open menu is a
     * NihilityTradeMenu for this creature. Otherwise the id is cleared here, so a closed menu is
     * noticed on the next check.
     */
    private boolean isActivelyTrading() {
        if (tradingPlayerId < 0 || !(level().getEntity(tradingPlayerId) instanceof ServerPlayer player)) {
            tradingPlayerId = -1;
            return false;
        }
        if (player.containerMenu instanceof NihilityTradeMenu menu
                && menu.isTrader(this)) {
            return true;
        }
        tradingPlayerId = -1;
        return false;
    }

    /**
     * Closes the player's menu only if it still belongs to this creature; the trader id is cleared
     * either way.
     */
    private void endActiveTrade() {
        if (tradingPlayerId >= 0
                && level().getEntity(tradingPlayerId) instanceof ServerPlayer player
                && player.containerMenu instanceof NihilityTradeMenu menu
                && menu.isTrader(this)) {
            player.closeContainer();
        }
        tradingPlayerId = -1;
    }

    private void rallyNearby(LivingEntity target) {
        if (!(level() instanceof ServerLevel serverLevel)) {
            return;
        }
        // The search box grows by the tier's rally radius sideways and 8 blocks up and down. Each
        // ally gets becomeHostileTo, which starts its own warning or refreshes an existing one.
        double radius = CreatureDispositionPolicy.rallyRadius(getTier());
        List<NihilityCreature> allies = serverLevel.getEntitiesOfClass(
                NihilityCreature.class,
                getBoundingBox().inflate(radius, 8D, radius),
                creature -> creature != this && creature.isAlive()
        );
        for (NihilityCreature ally : allies) {
            ally.becomeHostileTo(target);
        }
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        boolean result = super.hurtServer(level, source, amount);
        // Reacts only when damage went through and came from a living entity other than itself.
        if (result && source.getEntity() instanceof LivingEntity attacker && attacker != this) {
            // A hit of 4 or more during windup cancels the action; its cooldown was already set at
            // start, so it cannot restart at once.
            if (hasActiveCreatureAction()
                    && getCreatureActionPhase() == CreatureActionPolicy.Phase.WINDUP
                    && amount >= 4F) {
                clearCreatureAction();
            }
            if (isAlive()) {
                becomeHostileTo(attacker);
            }
            // Rallying runs even when this hit was fatal, so a killing blow still turns nearby
            // allies.
            if (shouldRallyAfterHurt(attacker)) {
                rallyNearby(attacker);
            }
        }
        return result;
    }

    /**
     * Drives goal choice, warning length, rally radius and the tier sent to the trade menu.
     */
    public abstract int getTier();

    /**
     * Default never starts an action; subclasses return a type to start one while in combat.
     */
    protected CreatureActionPolicy.ActionType selectCreatureAction(LivingEntity target, long now) {
        return CreatureActionPolicy.ActionType.NONE;
    }

    /**
     * A non-null value overrides the normal disposition logic on every tick.
     */
    protected CreatureDispositionPolicy.Disposition getForcedDisposition() {
        return null;
    }

    protected boolean shouldRallyAfterHurt(LivingEntity attacker) {
        return true;
    }

    /**
     * Called on every ACTIVE-phase tick for the action types routed here, with ticks counted from
     * the action's start.
     */
    protected void applyCustomCreatureAction(
            ServerLevel level,
            CreatureActionPolicy.ActionType action,
            LivingEntity target,
            long elapsedTicks
    ) {
    }

    /**
     * Runs after the synced action state is set and before the windup effects play.
     */
    protected void onCreatureActionStarted(CreatureActionPolicy.ActionType action, LivingEntity target) {
    }

    /**
     * One-shot helper for subclass effects: true on the first call per action, false after that
     * until the next start or clear.
     */
    protected final boolean markCreatureActionApplied() {
        if (creatureActionApplied) {
            return false;
        }
        creatureActionApplied = true;
        return true;
    }

    public CreatureActionPolicy.ActionType getCreatureAction() {
        return CreatureActionPolicy.ActionType.byId(entityData.get(DATA_ACTION));
    }

    public CreatureActionPolicy.Phase getCreatureActionPhase() {
        return CreatureActionPolicy.Phase.byId(entityData.get(DATA_ACTION_PHASE));
    }

    public long getCreatureActionStartGameTime() {
        return entityData.get(DATA_ACTION_START);
    }

    public boolean hasActiveCreatureAction() {
        return getCreatureAction() != CreatureActionPolicy.ActionType.NONE;
    }

    public LivingEntity getCreatureActionTarget() {
        int targetId = entityData.get(DATA_ACTION_TARGET);
        // Resolved on every call; null when no id is stored or it no longer names a living entity.
        return targetId >= 0 && level().getEntity(targetId) instanceof LivingEntity target ? target : null;
    }

    /**
     * With no action, a new one may start if there is a target and canStart allows it given the
     * cooldown and combat state. With an action, it is cancelled when its target is gone, dead or
     * no longer the current target; otherwise the phase is recomputed from elapsed ticks, a
     * finished action is cleared, and the creature is held facing the target.
     */
    private void tickCreatureAction() {
        if (!(level() instanceof ServerLevel serverLevel)) {
            return;
        }
        long now = serverLevel.getGameTime();
        CreatureActionPolicy.ActionType action = getCreatureAction();
        if (action == CreatureActionPolicy.ActionType.NONE) {
            LivingEntity target = getTarget();
            if (target != null
                    && CreatureActionPolicy.canStart(
                    now,
                    nextCreatureActionGameTime,
                    getDisposition().isCombat()
            )) {
                CreatureActionPolicy.ActionType selected = selectCreatureAction(target, now);
                if (selected != CreatureActionPolicy.ActionType.NONE) {
                    startCreatureAction(selected, target, now);
                }
            }
            return;
        }

        LivingEntity target = getCreatureActionTarget();
        if (target == null || !target.isAlive() || getTarget() != target) {
            clearCreatureAction();
            return;
        }
        long elapsed = now - getCreatureActionStartGameTime();
        CreatureActionPolicy.Phase phase = CreatureActionPolicy.phase(action, elapsed);
        setCreatureActionPhase(phase);
        if (CreatureActionPolicy.isFinished(action, elapsed)) {
            clearCreatureAction();
            return;
        }

        getLookControl().setLookAt(target, 50F, 50F);
        getNavigation().stop();
        // Effects are applied only in the ACTIVE phase; windup and other phases just hold
        // position.
        if (phase == CreatureActionPolicy.Phase.ACTIVE) {
            applyCreatureAction(serverLevel, action, target, elapsed);
        }
    }

    /**
     * Cooldown is counted from the start, not the end: starting at 2000 with a cooldown of 200
     * sets nextCreatureActionGameTime to 2200.
     */
    private void startCreatureAction(
            CreatureActionPolicy.ActionType action,
            LivingEntity target,
            long now
    ) {
        creatureActionApplied = false;
        nextCreatureActionGameTime = now + action.cooldownTicks();
        entityData.set(DATA_ACTION, (byte) action.ordinal());
        entityData.set(DATA_ACTION_PHASE, (byte) CreatureActionPolicy.Phase.WINDUP.ordinal());
        entityData.set(DATA_ACTION_START, now);
        entityData.set(DATA_ACTION_TARGET, target.getId());
        getNavigation().stop();
        onCreatureActionStarted(action, target);
        NihilityVisualEffects.creatureActionWindup(this, action, target);
    }

    private void applyCreatureAction(
            ServerLevel level,
            CreatureActionPolicy.ActionType action,
            LivingEntity target,
            long elapsed
    ) {
        // Follower and envoy backstep are handled here; the listed types go to the subclass hook,
        // and any other type does nothing.
        switch (action) {
            case FOLLOWER_INTERCEPT -> applyFollowerIntercept(level, target, elapsed);
            case ENVOY_BACKSTEP -> applyEnvoyBackstep(target);
            case ENVOY_RIFT_DIRECTION,
                    GRAND_ENVOY_DOMAIN,
                    GRAND_ENVOY_RECALL,
                    GRAND_ENVOY_SHIELD,
                    SAINT_ERASURE_LINE,
                    SAINT_MISSING_ZONE ->
                    applyCustomCreatureAction(level, action, target, elapsed);
            default -> {
            }
        }
    }

    /**
     * On the tick where elapsed equals the windup length, the creature lunges sideways toward the
     * target at 0.72 with at least 0.08 upward. After that it tries one strike per action while
     * within 2.8 blocks.
     */
    private void applyFollowerIntercept(ServerLevel level, LivingEntity target, long elapsed) {
        if (elapsed == CreatureActionPolicy.ActionType.FOLLOWER_INTERCEPT.windupTicks()) {
            Vec3 rush = target.position().subtract(position()).multiply(1D, 0D, 1D);
            // Skipped when nearly on top of the target, since normalizing a zero vector has no
            // direction.
            if (rush.lengthSqr() > 1.0E-6D) {
                rush = rush.normalize();
                setDeltaMovement(rush.x * 0.72D, Math.max(0.08D, getDeltaMovement().y), rush.z * 0.72D);
                // Marks the motion so the new velocity is sent to clients.
                hurtMarked = true;
            }
            NihilityVisualEffects.creatureIntercept(this, target, false);
        }
        if (creatureActionApplied || distanceToSqr(target) > 2.8D * 2.8D) {
            return;
        }
        // The flag is set before the hit, so a missed doHurtTarget still uses up the one strike.
        creatureActionApplied = true;
        if (doHurtTarget(level, target)) {
            Vec3 push = target.position().subtract(position()).multiply(1D, 0D, 1D);
            if (push.lengthSqr() > 1.0E-6D) {
                push = push.normalize().scale(0.35D);
                target.push(push.x, 0.08D, push.z);
            }
            NihilityVisualEffects.creatureIntercept(this, target, true);
        }
    }

    /**
     * Runs once per action: jumps away from the target at 0.82 sideways with at least 0.12 upward.
     * When standing on the target's spot, it falls back to the reverse of its look direction,
     * flattened.
     */
    private void applyEnvoyBackstep(LivingEntity target) {
        if (creatureActionApplied) {
            return;
        }
        creatureActionApplied = true;
        Vec3 retreat = position().subtract(target.position()).multiply(1D, 0D, 1D);
        if (retreat.lengthSqr() <= 1.0E-6D) {
            retreat = getLookAngle().multiply(-1D, 0D, -1D);
        }
        if (retreat.lengthSqr() > 1.0E-6D) {
            retreat = retreat.normalize();
            setDeltaMovement(retreat.x * 0.82D, Math.max(0.12D, getDeltaMovement().y), retreat.z * 0.82D);
            hurtMarked = true;
        }
        NihilityVisualEffects.creatureBackstep(this, target);
    }

    private void setCreatureActionPhase(CreatureActionPolicy.Phase phase) {
        if (getCreatureActionPhase() != phase) {
            entityData.set(DATA_ACTION_PHASE, (byte) phase.ordinal());
        }
    }

    /**
     * Resets the synced action state to its defaults; the action cooldown is left as it was.
     */
    private void clearCreatureAction() {
        creatureActionApplied = false;
        entityData.set(DATA_ACTION, (byte) CreatureActionPolicy.ActionType.NONE.ordinal());
        entityData.set(DATA_ACTION_PHASE, (byte) CreatureActionPolicy.Phase.IDLE.ordinal());
        entityData.set(DATA_ACTION_START, 0L);
        entityData.set(DATA_ACTION_TARGET, -1);
    }

    protected final void cancelCreatureAction() {
        clearCreatureAction();
    }

    public CreatureDispositionPolicy.Disposition getDisposition() {
        return CreatureDispositionPolicy.Disposition.byId(entityData.get(DATA_DISPOSITION));
    }

    /**
     * Writes only on the server and only when the value changes.
     */
    private void setDisposition(CreatureDispositionPolicy.Disposition disposition) {
        if (!level().isClientSide() && getDisposition() != disposition) {
            entityData.set(DATA_DISPOSITION, (byte) disposition.ordinal());
        }
    }

    /**
     * Refused while the disposition blocks trading or while another player holds the trade.
     */
    public boolean canTradeWith(Player player) {
        return player != null
                && !getDisposition().blocksTrading()
                && (tradingPlayerId < 0 || tradingPlayerId == player.getId());
    }

    /**
     * Only the current trader can end the trade; calm is restored only when there is no target and
     * no pending warning, and otherwise the next tick decides.
     */
    public void stopTrading(Player player) {
        if (player != null && tradingPlayerId == player.getId()) {
            tradingPlayerId = -1;
            if (getTarget() == null && alertTargetId < 0) {
                setDisposition(CreatureDispositionPolicy.Disposition.CALM);
            }
        }
    }

    public boolean checkTradeCooldown(Player player) {
        long remaining = nextTradeGameTime - level().getGameTime();
        if (remaining <= 0L) {
            return true;
        }
        // Rounds up to whole seconds with at least 1: 21 ticks left gives (21+19)/20 = 2, and 1
        // tick left gives 1.
        long seconds = Math.max(1L, (remaining + 19L) / 20L);
        player.sendSystemMessage(Component.translatable("message.cyvodor.trade_cooldown", seconds));
        return false;
    }

    public void markTradeCompleted(Player player) {
        int cooldown = ModConfig.TRADE_COOLDOWN.get();
        if (CuriosCompat.hasTraderSeal(player)) {
            // Integer halving with a floor of 1: a cooldown of 7 becomes 3, and 1 stays 1.
            cooldown = Math.max(1, cooldown / 2);
            player.sendSystemMessage(Component.translatable("message.cyvodor.trade_seal_applied"));
        }
        nextTradeGameTime = level().getGameTime() + cooldown;
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (level().isClientSide()) {
            return InteractionResult.CONSUME;
        }
        // Hostility is checked before busy so a hostile creature reports that instead.
        if (getDisposition().blocksTrading()) {
            player.sendSystemMessage(Component.translatable("message.cyvodor.creature_hostile"));
            return InteractionResult.FAIL;
        }
        if (!canTradeWith(player)) {
            player.sendSystemMessage(Component.translatable("message.cyvodor.trade_busy"));
            return InteractionResult.FAIL;
        }
        if (player instanceof ServerPlayer serverPlayer) {
            int tier = getTier();
            // Trader id and TRADING are set before the menu opens, so isActivelyTrading holds from
            // the first tick.
            tradingPlayerId = player.getId();
            setDisposition(CreatureDispositionPolicy.Disposition.TRADING);
            serverPlayer.openMenu(
                    new SimpleMenuProvider(
                            (containerId, inventory, menuPlayer) -> new NihilityTradeMenu(
                                    containerId, inventory, this
                            ),
                            Component.translatable("container.cyvodor.nihility_trade", getDisplayName())
                    ),
                    buffer -> {
                        // Tier and entity id are written to the menu-opening buffer in this order.
                        buffer.writeVarInt(tier);
                        buffer.writeVarInt(getId());
                    }
            );
            return InteractionResult.SUCCESS;
        }
        // Players that are not ServerPlayer fall through to the default interaction.
        return super.mobInteract(player, hand);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Only the two cooldowns are saved, as absolute game times.
        output.putLong("TempleTradeCooldownUntil", nextTradeGameTime);
        output.putLong("TempleCreatureActionCooldownUntil", nextCreatureActionGameTime);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        nextTradeGameTime = input.getLongOr("TempleTradeCooldownUntil", 0L);
        nextCreatureActionGameTime = input.getLongOr("TempleCreatureActionCooldownUntil", 0L);
        // Transient state is reset, so a loaded creature is calm, not trading and not mid-action;
        // leftover alert times are ignored while alertTargetId is -1.
        alertTargetId = -1;
        tradingPlayerId = -1;
        setDisposition(CreatureDispositionPolicy.Disposition.CALM);
        clearCreatureAction();
    }

    /**
     * Handler for ProjectileImpactEvent: acts only on the server for a live projectile that hits
     * one of these creatures. An envoy first tries to deflect it; otherwise the closest follower
     * that can guard does so, and a successful defence cancels the impact.
     */
    public static void projectileImpact(ProjectileImpactEvent event) {
        Projectile projectile = event.getProjectile();
        if (!(event.getRayTraceResult() instanceof EntityHitResult hit)
                || !(hit.getEntity() instanceof NihilityCreature creature)
                || creature.level().isClientSide() || projectile == null || !projectile.isAlive()) {
            return;
        }
        boolean defended = creature instanceof NihilityEnvoy envoy && envoy.tryDeflectProjectile(projectile);
        if (!defended) {
            // The inflated box is a cube, so the 36 check, 6 blocks squared, trims its corners to
            // a true radius.
            defended = creature.level().getEntitiesOfClass(
                            NihilityFollower.class,
                            creature.getBoundingBox().inflate(6D),
                            follower -> follower != creature && follower.canGuardProjectile() && follower.distanceToSqr(creature) <= 36D
                    ).stream()
                    .min(Comparator.comparingDouble(follower -> follower.distanceToSqr(creature)))
                    .map(follower -> follower.guardProjectile(projectile, creature))
                    .orElse(false);
        }
        if (defended) {
            event.setCanceled(true);
        }
    }
}
