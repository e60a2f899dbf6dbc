/*
 * Runs three timed weapon actions on the server and the debuffs they leave on targets. A start
 * method checks readiness, spends void power, sets the item cooldown and records one ActiveAction
 * per player in a shared map keyed by UUID. Each player tick measures game ticks elapsed since the
 * start and fires the action's effect once it reaches the action's first active tick. The entry is
 * dropped at the action's total length or as soon as it stops being valid. Damage and heal event
 * hooks read and write marks kept in the target's persistent data.
 */
package com.cyvodor.action;

import com.cyvodor.effect.VoidPhaseEvents;
import com.cyvodor.energy.VoidPower;
import com.cyvodor.init.ModTags;
import com.cyvodor.item.NihilityDagger;
import com.cyvodor.item.NihilityGreatsword;
import com.cyvodor.item.NihilitySword;
import com.cyvodor.world.NihilityVisualEffects;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class PlayerWeaponActions {
    /**
     * Costs are void power amounts passed to VoidPower; cooldowns are ticks passed to the item
     * cooldown tracker.
     */
    private static final int MISSING_STEP_COST = 8;
    private static final int MISSING_STEP_COOLDOWN = 30;
    private static final int ZERO_SLASH_COOLDOWN = 40;
    private static final int BOUNDARY_BREAK_COST = 28;
    private static final int BOUNDARY_BREAK_COOLDOWN = 70;
    /**
     * Caps successful hits per execution or per wave; discarded projectiles count toward it,
     * misses and failed hurts do not.
     */
    private static final int MAX_ACTION_TARGETS = 32;

    /**
     * Public durations that must stay equal to the totalTicks given to the matching enum constants
     * below.
     */
    public static final int MISSING_STEP_DURATION = 12;
    public static final int BOUNDARY_BREAK_DURATION = 39;

    /**
     * Keys in the target entity's persistent data; the Until values are absolute game-time
     * deadlines, compared inclusively against the level's current game time.
     */
    private static final String MARK_UNTIL = "cyvodor.MissingMarkUntil";
    private static final String MARK_OWNER = "cyvodor.MissingMarkOwner";
    private static final String HEAL_LOCK_UNTIL = "cyvodor.HealLockUntil";
    private static final String EXISTENCE_STACKS = "cyvodor.ExistenceReductionStacks";
    private static final String EXISTENCE_UNTIL = "cyvodor.ExistenceReductionUntil";

    /**
     * Holds at most one action per player. Entries leave on completion, invalidation,
     * interruption, logout or clone; while an entry exists, canPrepare refuses any new action.
     */
    private static final Map<UUID, ActiveAction> ACTIVE = new HashMap<>();

    /**
     * firstActiveTick is the elapsed tick at which the effect fires; totalTicks is when the entry
     * is removed. Zero Slash uses 0 because its charging happens before start is called.
     */
    private enum ActionType {
        MISSING_STEP(4, MISSING_STEP_DURATION, NihilityVisualEffects.WeaponAction.MISSING_STEP),
        ZERO_SLASH(0, 10, NihilityVisualEffects.WeaponAction.ZERO_SLASH),
        BOUNDARY_BREAK(16, BOUNDARY_BREAK_DURATION, NihilityVisualEffects.WeaponAction.BOUNDARY_BREAK);

        private final int firstActiveTick;
        private final int totalTicks;
        private final NihilityVisualEffects.WeaponAction visual;

        ActionType(int firstActiveTick, int totalTicks, NihilityVisualEffects.WeaponAction visual) {
            this.firstActiveTick = firstActiveTick;
            this.totalTicks = totalTicks;
            this.visual = visual;
        }
    }

    private static final class ActiveAction {
        private final ActionType type;
        private final InteractionHand hand;
        private final Item expectedItem;
        private final ResourceKey<Level> dimension;
        private final long startTick;
        private final Vec3 direction;
        private final int energyCost;
        private final int chargeTier;
        /**
         * Only Boundary Break fills this, so an entity is damaged at most once across its three
         * waves.
         */
        private final Set<Integer> hitEntityIds = new HashSet<>();
        /**
         * Guards the single-shot effect of Missing Step and Zero Slash against later ticks.
         */
        private boolean activated;
        /**
         * Index into Boundary Break's wave schedule; the next wave to fire.
         */
        private int nextWave;

        private ActiveAction(ActionType type, InteractionHand hand, Item expectedItem, ResourceKey<Level> dimension,
                             long startTick, Vec3 direction, int energyCost, int chargeTier) {
            this.type = type;
            this.hand = hand;
            this.expectedItem = expectedItem;
            this.dimension = dimension;
            this.startTick = startTick;
            this.direction = direction;
            this.energyCost = energyCost;
            this.chargeTier = chargeTier;
        }

        /**
         * Cancels on death, spectator mode, a dimension change or a different item type in the
         * recorded hand; a different stack of the same item still counts as valid.
         */
        private boolean isStillValid(Player player) {
            return player.isAlive()
                    && !player.isSpectator()
                    && player.level().dimension().equals(dimension)
                    && player.getItemInHand(hand).is(expectedItem);
        }
    }

    private PlayerWeaponActions() {
    }

    public static boolean prepareZeroSlash(Player player, ItemStack stack) {
        // Clients get true without checks, leaving the decision to the server.
        if (!(player.level() instanceof ServerLevel)) return true;
        if (!canPrepare(player, stack, 12)) return false; // 12 is min cost
        // Only validates and plays the windup; nothing is spent or recorded until startZeroSlash.
        NihilityVisualEffects.weaponWindup(player, NihilityVisualEffects.WeaponAction.ZERO_SLASH);
        return true;
    }

    public static boolean startMissingStep(Player player, InteractionHand hand) {
        return start(player, hand, ActionType.MISSING_STEP, MISSING_STEP_COST, MISSING_STEP_COOLDOWN, 0);
    }

    public static boolean startZeroSlash(Player player, InteractionHand hand, int chargeTicks) {
        // Charge is clamped to 8..24 ticks, giving tier 0 below 16, tier 1 for 16 to 23 and tier 2
        // at 24. Example: 18 ticks gives tier 1 and cost 16; 40 ticks clamps to 24, tier 2, cost
        // 20; 3 ticks clamps to 8, tier 0, cost 12.
        int ticks = Math.max(8, Math.min(24, chargeTicks));
        int tier = ticks >= 24 ? 2 : ticks >= 16 ? 1 : 0;
        int cost = 12 + tier * 4;
        return start(player, hand, ActionType.ZERO_SLASH, cost, ZERO_SLASH_COOLDOWN, tier);
    }

    public static boolean startBoundaryBreak(Player player, InteractionHand hand) {
        return start(player, hand, ActionType.BOUNDARY_BREAK, BOUNDARY_BREAK_COST, BOUNDARY_BREAK_COOLDOWN, 0);
    }

    public static void playerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (!(player.level() instanceof ServerLevel level)) return;
        ActiveAction action = ACTIVE.get(player.getUUID());
        if (action == null) return;
        // Invalid actions are dropped without a refund and without firing.
        if (!action.isStillValid(player)) {
            ACTIVE.remove(player.getUUID());
            stopActionPose(player, action);
            return;
        }

        // Elapsed is taken from game time rather than counted, so a late tick still fires any
        // threshold it has passed.
        long elapsed = level.getGameTime() - action.startTick;
        switch (action.type) {
            case MISSING_STEP -> tickMissingStep(player, level, action, elapsed);
            case ZERO_SLASH -> tickZeroSlash(player, level, action, elapsed);
            case BOUNDARY_BREAK -> tickBoundaryBreak(player, level, action, elapsed);
        }
        // Checked after dispatch, so the final tick's work still runs before removal.
        if (elapsed >= action.type.totalTicks) {
            ACTIVE.remove(player.getUUID());
            stopActionPose(player, action);
        }
    }

    public static void incomingDamage(LivingIncomingDamageEvent event) {
        LivingEntity target = event.getEntity();
        // Canceled damage and fully phased player targets skip both the interruption check and the
        // mark handling.
        if (event.isCanceled()) return;
        if (target instanceof Player phased && VoidPhaseEvents.hasFullPhase(phased)) return;

        if (target instanceof Player player) {
            ActiveAction active = ACTIVE.get(player.getUUID());
            // A hit of 4 or more during the windup, before firstActiveTick, cancels the action
            // with no refund. Zero Slash, whose first active tick is 0, can never be interrupted,
            // and Boundary Break stops being interruptible once its first wave fires at tick 16.
            if (active != null && event.getAmount() >= 4.0F
                    && player.level().getGameTime() - active.startTick < active.type.firstActiveTick) {
                ACTIVE.remove(player.getUUID());
                stopActionPose(player, active);
                player.sendOverlayMessage(Component.translatable("message.cyvodor.action_interrupted"));
            }
        }

        if (!(event.getSource().getEntity() instanceof Player attacker)) return;
        // Marks react only to a player attacker holding one of the three weapon classes in the
        // main hand.
        if (!isNihilityWeapon(attacker.getMainHandItem())) return;

        CompoundTag data = target.getPersistentData();
        long now = target.level().getGameTime();
        long until = data.getLongOr(MARK_UNTIL, 0L);
        String owner = data.getStringOr(MARK_OWNER, "");
        // The mark is spent only by its owner while unexpired. It adds 3 damage, zeroes armor
        // reduction and locks healing for 40 ticks; an 8-damage hit becomes 11 with armor ignored.
        // A live mark from another player is left in place.
        if (until >= now && owner.equals(attacker.getUUID().toString())) {
            clearMissingMark(target);
            data.putLong(HEAL_LOCK_UNTIL, now + 40L);
            event.setAmount(event.getAmount() + 3.0F);
            event.addReductionModifier(DamageContainer.Reduction.ARMOR, (c, v) -> 0.0F);
            attacker.sendOverlayMessage(Component.translatable("message.cyvodor.missing_mark_consumed"));
        } else if (until < now) {
            clearMissingMark(target);
        }
    }

    public static void livingHeal(LivingHealEvent event) {
        LivingEntity entity = event.getEntity();
        CompoundTag data = entity.getPersistentData();
        long now = entity.level().getGameTime();
        long healLockUntil = data.getLongOr(HEAL_LOCK_UNTIL, 0L);
        // The heal lock blocks all healing until and including its deadline tick.
        if (healLockUntil >= now) {
            event.setAmount(0.0F);
            return;
        }
        // The first heal after expiry removes the stale lock key.
        if (healLockUntil != 0L) data.remove(HEAL_LOCK_UNTIL);

        long reductionUntil = data.getLongOr(EXISTENCE_UNTIL, 0L);
        // This also covers entities with no reduction at all, since the missing deadline reads as
        // 0.
        if (reductionUntil < now) {
            data.remove(EXISTENCE_UNTIL);
            data.remove(EXISTENCE_STACKS);
            return;
        }
        // Each stack cuts healing by 20 percent, with the stack count clamped to 0..3; three
        // stacks turn a 5-point heal into 2.
        int stacks = Math.max(0, Math.min(3, data.getIntOr(EXISTENCE_STACKS, 0)));
        if (stacks > 0) {
            event.setAmount(event.getAmount() * (1.0F - stacks * 0.20F));
        }
    }

    public static void playerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        ACTIVE.remove(event.getEntity().getUUID());
    }

    public static void playerCloned(PlayerEvent.Clone event) {
        // Both UUIDs are removed so no action survives respawn or a dimension return.
        ACTIVE.remove(event.getOriginal().getUUID());
        ACTIVE.remove(event.getEntity().getUUID());
    }

    private static boolean start(Player player, InteractionHand hand, ActionType type,
                                 int energyCost, int cooldownTicks, int chargeTier) {
        // On the client nothing is recorded and true is returned; only the server tracks the
        // action.
        if (!(player.level() instanceof ServerLevel level)) return true;
        ItemStack stack = player.getItemInHand(hand);
        if (!canPrepare(player, stack, energyCost)) return false;
        // canPrepare already compared the balance with the cost; tryConsume performs the actual
        // deduction and still reports failure.
        if (!VoidPower.tryConsume(player, energyCost)) {
            sendNoPower(player, energyCost);
            return false;
        }

        // Direction is fixed at start: Boundary Break uses a flattened horizontal look, the others
        // the full 3D look.
        Vec3 direction = type == ActionType.BOUNDARY_BREAK
                ? horizontalLook(player)
                : player.getLookAngle().normalize();
        ACTIVE.put(player.getUUID(), new ActiveAction(
                type, hand, stack.getItem(), level.dimension(), level.getGameTime(),
                direction, energyCost, chargeTier));
        // Zero Slash gets no use pose or windup here, since prepareZeroSlash already played its
        // windup while charging.
        if (type != ActionType.ZERO_SLASH) player.startUsingItem(hand);
        // The cooldown applies at start, so it holds even if the action is later interrupted or
        // invalidated.
        player.getCooldowns().addCooldown(stack, cooldownTicks);
        if (type != ActionType.ZERO_SLASH) {
            NihilityVisualEffects.weaponWindup(player, type.visual);
        }
        return true;
    }

    /**
     * Checks run busy, then cooldown, then power; the first failure sends its own overlay message
     * and stops.
     */
    private static boolean canPrepare(Player player, ItemStack stack, int energyCost) {
        if (ACTIVE.containsKey(player.getUUID())) {
            player.sendOverlayMessage(Component.translatable("message.cyvodor.action_busy"));
            return false;
        }
        if (player.getCooldowns().isOnCooldown(stack)) {
            player.sendOverlayMessage(Component.translatable("message.cyvodor.item_cooldown"));
            return false;
        }
        if (VoidPower.get(player) < energyCost) {
            sendNoPower(player, energyCost);
            return false;
        }
        return true;
    }

    private static void sendNoPower(Player player, int required) {
        player.sendOverlayMessage(Component.translatable(
                "message.cyvodor.not_enough_void_power",
                required, VoidPower.get(player), VoidPower.getMax(player)));
    }

    private static void tickMissingStep(Player player, ServerLevel level, ActiveAction action, long elapsed) {
        if (!action.activated && elapsed >= action.type.firstActiveTick) {
            action.activated = true;
            executeMissingStep(player, level, action);
        }
    }

    private static void tickZeroSlash(Player player, ServerLevel level, ActiveAction action, long elapsed) {
        if (!action.activated && elapsed >= action.type.firstActiveTick) {
            action.activated = true;
            executeZeroSlash(player, level, action);
        }
    }

    private static void tickBoundaryBreak(Player player, ServerLevel level, ActiveAction action, long elapsed) {
        // Runs every tick of the action: sprint is stopped and horizontal speed cut to 42 percent.
        // hurtMarked pushes the changed velocity to the client.
        player.setSprinting(false);
        Vec3 motion = player.getDeltaMovement();
        player.setDeltaMovement(motion.x * 0.42, motion.y, motion.z * 0.42);
        player.hurtMarked = true;
        // Waves fire at elapsed 16, 20 and 24. The while loop fires every wave already due, so one
        // late tick can release several waves in order.
        int[] waves = new int[] {16, 20, 24};
        while (action.nextWave < waves.length && elapsed >= waves[action.nextWave]) {
            executeBoundaryWave(player, level, action, action.nextWave);
            action.nextWave++;
        }
    }

    private static void executeMissingStep(Player player, ServerLevel level, ActiveAction action) {
        Vec3 start = player.position();
        // Only distances from 5.5 down to 0.75 are tried, so a returned destination at least 0.5
        // from the start cannot be a real move.
        Vec3 destination = findSafeDashDestination(player, level, action.direction, 5.5);
        // When no spot was found, the destination equals the start; power is refunded and neither
        // durability nor cooldown is changed.
        if (destination.distanceToSqr(start) < 0.25) {
            VoidPower.add(player, action.energyCost);
            player.sendOverlayMessage(Component.translatable("message.cyvodor.missing_step_blocked"));
            return;
        }

        // The strike line runs at mid-body height and is traced before teleporting, so it covers
        // the path from the old position.
        double lift = player.getBoundingBox().getYsize() * 0.5;
        LivingEntity struck = nearestLivingAlongLine(level, player,
                start.add(0.0, lift, 0.0), destination.add(0.0, lift, 0.0), 0.75);
        player.teleportTo(destination.x, destination.y, destination.z);
        player.setDeltaMovement(Vec3.ZERO);
        player.hurtMarked = true;
        player.resetFallDistance();
        player.swing(action.hand, true);

        if (struck != null) {
            // Damage is 80 percent of attack damage with a floor of 5; attack 9 gives 7.2 and
            // attack 4 gives 5.
            float damage = (float) Math.max(5.0,
                    player.getAttributeValue(Attributes.ATTACK_DAMAGE) * 0.80);
            // The mark is applied only if the hurt call succeeded, so immune or invulnerable
            // targets receive no mark.
            if (struck.hurtServer(level, player.damageSources().playerAttack(player), damage)) {
                applyMissingMark(struck, player, level.getGameTime());
                player.sendOverlayMessage(Component.translatable("message.cyvodor.missing_mark_applied"));
            }
        }
        damageActionItem(player, action);
        NihilityVisualEffects.missingStep(level, start, destination);
    }

    private static void executeZeroSlash(Player player, ServerLevel level, ActiveAction action) {
        // Reach is 7, 9 or 11 blocks for tiers 0, 1 and 2.
        double reach = 7.0 + action.chargeTier * 2.0;
        Vec3 start = player.getEyePosition();
        Vec3 end = start.add(action.direction.scale(reach));
        double beamRadius = 0.80;
        // Hits come sorted nearest the eye first, so the target cap keeps the closest ones.
        List<Entity> hits = entitiesAlongLine(level, player, start, end, beamRadius);

        int processed = 0;
        for (Entity entity : hits) {
            if (processed >= MAX_ACTION_TARGETS) break;
            if (entity instanceof Projectile projectile) {
                // Pickable projectiles not owned by the attacker are deleted and count toward the
                // cap; all other projectiles are skipped.
                if (projectile.isPickable() && projectile.getOwner() != player) {
                    projectile.discard();
                    processed++;
                }
                continue;
            }
            if (entity instanceof LivingEntity living && canHit(player, living)) {
                // Damage is 0.75 times attack plus 2 plus 2 per tier; attack 8 at tier 2 gives 6 +
                // 2 + 4 = 12.
                float damage = (float) (player.getAttributeValue(Attributes.ATTACK_DAMAGE) * 0.75
                        + 2.0 + action.chargeTier * 2.0);
                if (living.hurtServer(level, player.damageSources().playerAttack(player), damage)) {
                    // Each successful hit adds an existence reduction stack and refreshes its
                    // timer.
                    applyExistenceReduction(living, level.getGameTime());
                    processed++;
                }
            }
        }

        player.swing(action.hand, true);
        damageActionItem(player, action);
        NihilityVisualEffects.zeroSlash(level, start, action.direction, reach, action.chargeTier);
    }

    private static void executeBoundaryWave(Player player, ServerLevel level, ActiveAction action, int wave) {
        // Each wave is a band ahead of the player's current position along the start direction.
        // Wave 0 covers forward 0 to 3.5 within 2.0 sideways, wave 1 covers 2 to 6.25 within 2.7,
        // and wave 2 covers 4 to 9 within 3.4.
        double startDistance = wave * 2.0;
        double endDistance = 3.5 + wave * 2.75;
        double lateralRadius = 2.0 + wave * 0.7;
        // The search box extends horizontally one block past the band's far end and 2.5 blocks
        // vertically; the exact band test follows below.
        AABB area = player.getBoundingBox().inflate(endDistance + 1.0, 2.5, endDistance + 1.0);
        List<LivingEntity> candidates = new ArrayList<>();
        for (Entity entity : level.getEntities(player, area, e -> e instanceof LivingEntity && e.isAlive() && !e.isSpectator())) {
            if (entity instanceof LivingEntity living && canHit(player, living)) candidates.add(living);
        }
        candidates.sort(Comparator.comparingDouble(player::distanceToSqr));

        int hitCount = 0;
        for (LivingEntity living : candidates) {
            // hitCount is per wave, while hitEntityIds spans all waves of this action.
            if (action.hitEntityIds.contains(living.getId()) || hitCount >= MAX_ACTION_TARGETS) continue;
            Vec3 delta = living.position().subtract(player.position());
            // forward is the distance along the unit direction; lateral is the remaining
            // perpendicular offset, vertical part included.
            double forward = delta.dot(action.direction);
            Vec3 lateral = delta.subtract(action.direction.scale(forward));
            if (forward < startDistance || forward > endDistance || lateral.length() > lateralRadius) continue;

            // Damage is 1.15 times attack plus 1.5 per wave; attack 10 gives 11.5, 13 and 14.5.
            float damage = (float) (player.getAttributeValue(Attributes.ATTACK_DAMAGE) * 1.15 + wave * 1.5);
            if (living.hurtServer(level, player.damageSources().playerAttack(player), damage)) {
                action.hitEntityIds.add(living.getId());
                // Entity types in the interrupt-immune tag keep their pathing but are still
                // pushed.
                boolean interruptImmune = level.registryAccess()
                        .lookupOrThrow(Registries.ENTITY_TYPE)
                        .wrapAsHolder(living.getType())
                        .is(ModTags.EntityTypes.ACTION_INTERRUPT_IMMUNE);
                if (living instanceof Mob mob && !interruptImmune) mob.getNavigation().stop();
                // The knockback grows by 0.08 per wave from 0.35 and adds a small 0.08 lift.
                Vec3 push = action.direction.scale(0.35 + wave * 0.08).add(0.0, 0.08, 0.0);
                living.setDeltaMovement(living.getDeltaMovement().add(push));
                living.hurtMarked = true;
                hitCount++;
            }
        }

        // Swing and durability happen once per action, on the first wave only.
        if (wave == 0) {
            player.swing(action.hand, true);
            damageActionItem(player, action);
        }
        NihilityVisualEffects.boundaryBreakWave(level, player.position(), action.direction, wave);
    }

    private static Vec3 findSafeDashDestination(Player player, ServerLevel level, Vec3 direction, double startDistance) {
        Vec3 start = player.position();
        AABB startBox = player.getBoundingBox();
        // Distances step back from startDistance by 0.25 down to 0.75, 20 candidates for 5.5. The
        // first candidate whose box is free of blocks and the world border wins; only the box at
        // each candidate point is tested.
        for (double distance = startDistance; distance >= 0.75; distance -= 0.25) {
            Vec3 destination = start.add(direction.scale(distance));
            BlockPos pos = BlockPos.containing(destination);
            // Candidates in unloaded chunks are skipped rather than loaded.
            if (!level.hasChunk(SectionPos.blockToSectionCoord(pos.getX()), SectionPos.blockToSectionCoord(pos.getZ()))) continue;
            // Shrinking the box by 0.03 keeps flush contact with neighbouring blocks from counting
            // as a collision.
            AABB destinationBox = startBox.move(destination.subtract(start)).deflate(0.03);
            if (level.noBlockCollision(player, destinationBox) && level.noBorderCollision(player, destinationBox)) {
                return destination;
            }
        }
        return start;
    }

    private static LivingEntity nearestLivingAlongLine(ServerLevel level, Player player,
                                                       Vec3 start, Vec3 end, double radius) {
        for (Entity entity : entitiesAlongLine(level, player, start, end, radius)) {
            // The list is sorted by distance from the line start, so the first hittable entity is
            // the nearest one.
            if (entity instanceof LivingEntity living && canHit(player, living)) return living;
        }
        return null;
    }

    private static List<Entity> entitiesAlongLine(ServerLevel level, Player player,
                                                 Vec3 start, Vec3 end, double radius) {
        // A box around the segment, grown by the radius, gathers candidates; the acting player is
        // excluded from the query.
        AABB area = new AABB(start, end).inflate(radius);
        List<Entity> result = new ArrayList<>();
        for (Entity entity : level.getEntities(player, area,
                e -> e.isAlive() && !e.isSpectator())) {
            AABB box = entity.getBoundingBox().inflate(radius);
            // Growing each entity box by the radius and clipping the segment against it acts as a
            // thick-line test; entities already overlapping the start are included.
            if (box.contains(start) || box.clip(start, end).isPresent()) result.add(entity);
        }
        // Sorting uses entity feet position, not box centre.
        result.sort(Comparator.comparingDouble(e -> e.position().distanceToSqr(start)));
        return result;
    }

    private static boolean canHit(Player player, LivingEntity target) {
        // Excludes the player, dead targets and anything the player counts as allied.
        return target != player
                && target.isAlive()
                && !player.isAlliedTo(target);
    }

    private static void applyMissingMark(LivingEntity target, Player owner, long now) {
        CompoundTag data = target.getPersistentData();
        // A new mark replaces any earlier one, including another player's, and lasts 60 ticks.
        data.putLong(MARK_UNTIL, now + 60L);
        data.putString(MARK_OWNER, owner.getUUID().toString());
    }

    private static void clearMissingMark(LivingEntity target) {
        target.getPersistentData().remove(MARK_UNTIL);
        target.getPersistentData().remove(MARK_OWNER);
    }

    private static void applyExistenceReduction(LivingEntity target, long now) {
        CompoundTag data = target.getPersistentData();
        // Stacks rise by one per hit up to 3, and each hit resets the 100-tick timer for all
        // stacks.
        int stacks = Math.max(0, Math.min(3, data.getIntOr(EXISTENCE_STACKS, 0) + 1));
        data.putInt(EXISTENCE_STACKS, stacks);
        data.putLong(EXISTENCE_UNTIL, now + 100L);
    }

    private static void damageActionItem(Player player, ActiveAction action) {
        ItemStack stack = player.getItemInHand(action.hand);
        // Durability is charged only if the recorded item is still in that hand, and once per
        // call.
        if (stack.is(action.expectedItem)) stack.hurtAndBreak(1, player, action.hand);
    }

    private static void stopActionPose(Player player, ActiveAction action) {
        // The use is stopped only if it belongs to this action's hand and item, leaving unrelated
        // item use untouched.
        if (player.isUsingItem()
                && player.getUsedItemHand() == action.hand
                && player.getUseItem().is(action.expectedItem)) {
            player.stopUsingItem();
        }
    }

    private static boolean isNihilityWeapon(ItemStack stack) {
        return stack.getItem() instanceof NihilityDagger
                || stack.getItem() instanceof NihilitySword
                || stack.getItem() instanceof NihilityGreatsword;
    }

    private static Vec3 horizontalLook(Player player) {
        Vec3 look = player.getLookAngle();
        Vec3 horizontal = new Vec3(look.x, 0.0, look.z);
        // Looking straight up or down leaves almost no horizontal part, so the direction falls
        // back to yaw: yaw 0 gives (0, 0, 1) and yaw 90 gives (-1, 0, 0).
        if (horizontal.lengthSqr() > 1.0E-6) return horizontal.normalize();
        double yaw = Math.toRadians(player.getYRot());
        return new Vec3(-Math.sin(yaw), 0.0, Math.cos(yaw));
    }
}
