/*
 * Gathers world facts for the altar challenge and feeds them to SaintChallengePolicy, then acts on
 * the result. inspect finds saints and computes a status, and toggle uses that status either to
 * cancel the player's own challenge, to begin a new one, or to send a translated tip. Saint
 * lookups use axis-aligned boxes and keep only living saints, choosing the one nearest a block's
 * center.
 */
package com.cyvodor.challenge;

import com.cyvodor.entity.NihilitySaint;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class SaintChallengeService {
    public record Inspection(SaintChallengePolicy.StartStatus status, NihilitySaint saint) {
    }

    public static Inspection inspect(ServerLevel level, BlockPos altarPos, ServerPlayer player, int altarTier) {
        // The search is centred on the player, not the altar, and uses the wider active radius, so
        // the player's running challenge is still found after they move away from the altar.
        NihilitySaint ownChallenge = nearest(level, player.blockPosition(), SaintChallengePolicy.ACTIVE_SEARCH_RADIUS,
                saint -> saint.isChallengeParticipant(player));
        if (ownChallenge != null) return new Inspection(SaintChallengePolicy.StartStatus.OWN_CHALLENGE, ownChallenge);

        // The full nearby list is kept because its size separates NO_SAINT from SAINT_BUSY, while
        // only saints accepting this player count as available.
        List<NihilitySaint> nearby = nearby(level, altarPos, SaintChallengePolicy.START_SEARCH_RADIUS);
        NihilitySaint available = nearby.stream()
                .filter(saint -> saint.canBeginRitualChallenge(player))
                .min(Comparator.comparingDouble(saint -> saint.distanceToSqr(Vec3.atCenterOf(altarPos))))
                .orElse(null);
        // The own-challenge flag is passed as false because that case has already returned above.
        SaintChallengePolicy.StartStatus status = SaintChallengePolicy.evaluateStart(altarTier, isEligible(player), nearby.size(), false, available != null);
        return new Inspection(status, available);
    }

    public static boolean toggle(ServerLevel level, BlockPos altarPos, ServerPlayer player, int altarTier) {
        Inspection inspection = inspect(level, altarPos, player, altarTier);
        // The null checks pair each status with the saint it needs, so an action is only called on
        // a found saint.
        if (inspection.status() == SaintChallengePolicy.StartStatus.OWN_CHALLENGE && inspection.saint() != null) {
            inspection.saint().cancelRitualChallenge(player, SaintChallengePolicy.EndReason.VOLUNTARY);
            return true;
        }
        if (inspection.status() == SaintChallengePolicy.StartStatus.READY && inspection.saint() != null) {
            // The result reports whether the saint actually began the challenge, not only that the
            // status was READY.
            return inspection.saint().beginRitualChallenge(player);
        }
        // Every other status, including failures of the two branches above, falls through to a
        // chat tip keyed by status.
        player.sendSystemMessage(Component.translatable(messageKey(inspection.status())));
        return false;
    }

    public static String messageKey(SaintChallengePolicy.StartStatus status) {
        return switch (status) {
            case READY -> "screen.cyvodor.altar_challenge_ready_tip";
            case OWN_CHALLENGE -> "screen.cyvodor.altar_challenge_quit_tip";
            case TIER_TOO_LOW -> "screen.cyvodor.altar_challenge_tier_tip";
            case PLAYER_INVALID -> "screen.cyvodor.altar_challenge_player_tip";
            case NO_SAINT -> "screen.cyvodor.altar_challenge_missing_tip";
            case SAINT_BUSY -> "screen.cyvodor.altar_challenge_busy_tip";
        };
    }

    public static boolean isEligible(ServerPlayer player) {
        return player.isAlive() && !player.isSpectator() && !player.isCreative();
    }

    private static List<NihilitySaint> nearby(ServerLevel level, BlockPos pos, double radius) {
        // The box reaches the radius horizontally but only 16 blocks vertically, and its corners
        // extend beyond the radius, so this is not a spherical search.
        AABB bounds = new AABB(pos).inflate(radius, 16.0, radius);
        return level.getEntitiesOfClass(NihilitySaint.class, bounds, LivingEntity::isAlive);
    }

    /**
     * Returns null when no saint passes the predicate, with ties going to whichever the stream
     * meets first.
     */
    private static NihilitySaint nearest(ServerLevel level, BlockPos pos, double radius, Predicate<NihilitySaint> predicate) {
        return nearby(level, pos, radius).stream().filter(predicate)
                .min(Comparator.comparingDouble(saint -> saint.distanceToSqr(Vec3.atCenterOf(pos)))).orElse(null);
    }

    private SaintChallengeService() {
    }
}
