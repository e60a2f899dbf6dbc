/*
 * Holds the fixed rules for a ritual challenge against a saint: timing and radius constants, plus
 * two decision functions that turn facts gathered elsewhere into a start status or an end reason.
 * Both functions test their conditions in a fixed priority, so the first failing check decides the
 * result.
 */
package com.cyvodor.challenge;

public final class SaintChallengePolicy {
    public static final int REQUIRED_ALTAR_TIER = 3;
    public static final int DECLARATION_TICKS = 60;
    /**
     * 20 * 60 * 4 = 4800 ticks, which is four minutes at the game's 20 ticks per second.
     */
    public static final int DURATION_TICKS = 20 * 60 * 4;
    /**
     * 4800 / 16 = 300 ticks, or fifteen seconds.
     */
    public static final int RETRY_COOLDOWN_TICKS = DURATION_TICKS / 16;
    public static final double START_SEARCH_RADIUS = 24.0;
    public static final double ACTIVE_SEARCH_RADIUS = 72.0;
    public static final double ARENA_RADIUS = 28.0;

    public enum StartStatus {
        READY,
        OWN_CHALLENGE,
        TIER_TOO_LOW,
        PLAYER_INVALID,
        NO_SAINT,
        SAINT_BUSY;

        public static StartStatus byId(int id) {
            StartStatus[] values = values();
            // Any id outside the enum range, such as -1 or 6, falls back to PLAYER_INVALID rather
            // than throwing.
            return id >= 0 && id < values.length ? values[id] : PLAYER_INVALID;
        }

        public boolean canClick() {
            return this == READY || this == OWN_CHALLENGE;
        }
    }

    public enum EndReason {
        NONE,
        PLAYER_GONE,
        PLAYER_DEFEATED,
        INVALID_MODE,
        LEFT_ARENA,
        TIMEOUT,
        VOLUNTARY
    }

    public static StartStatus evaluateStart(int altarTier, boolean playerEligible, int nearbySaints, boolean ownChallenge, boolean availableSaint) {
        // An existing challenge is checked before eligibility and tier, so a player who has since
        // become ineligible still gets OWN_CHALLENGE and can quit.
        if (ownChallenge) return StartStatus.OWN_CHALLENGE;
        if (!playerEligible) return StartStatus.PLAYER_INVALID;
        if (altarTier < REQUIRED_ALTAR_TIER) return StartStatus.TIER_TOO_LOW;
        // The count includes busy saints, so NO_SAINT means none at all and SAINT_BUSY means some
        // exist but none is available.
        if (nearbySaints <= 0) return StartStatus.NO_SAINT;
        return availableSaint ? StartStatus.READY : StartStatus.SAINT_BUSY;
    }

    public static EndReason evaluateEnd(boolean playerPresent, boolean playerAlive, boolean playerEligible, boolean sameLevel, double distanceSquared, long gameTime, long expiresGameTime) {
        if (!playerPresent) return EndReason.PLAYER_GONE;
        if (!playerAlive) return EndReason.PLAYER_DEFEATED;
        if (!playerEligible) return EndReason.INVALID_MODE;
        // Squared distances are compared to avoid a square root: the limit is 28 * 28 = 784, so a
        // player 29 blocks away (841) has left the arena.
        if (!sameLevel || distanceSquared > ARENA_RADIUS * ARENA_RADIUS) return EndReason.LEFT_ARENA;
        // The timeout is inclusive, so the challenge ends on the expiry tick itself.
        return gameTime >= expiresGameTime ? EndReason.TIMEOUT : EndReason.NONE;
    }

    private SaintChallengePolicy() {
    }
}
