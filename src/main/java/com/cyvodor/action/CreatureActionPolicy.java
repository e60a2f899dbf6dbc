/*
 * Holds the timing rules for creature actions. Each ActionType carries windup, active and cooldown
 * tick counts. phase and isFinished turn the ticks elapsed since an action started into IDLE,
 * WINDUP, ACTIVE or done. canStart gates a new action on combat and a game-time deadline. The byId
 * lookups turn stored ordinals back into constants and fall back to NONE or IDLE.
 */
package com.cyvodor.action;

public final class CreatureActionPolicy {
    public enum ActionType {
        /**
         * The arguments are windup, active and cooldown ticks; NONE is zero throughout.
         */
        NONE(0, 0, 0),
        FOLLOWER_INTERCEPT(10, 8, 80),
        ENVOY_BACKSTEP(6, 4, 60),
        ENVOY_RIFT_DIRECTION(16, 2, 120),
        GRAND_ENVOY_DOMAIN(24, 2, 400),
        GRAND_ENVOY_RECALL(14, 2, 200),
        GRAND_ENVOY_SHIELD(12, 2, 320),
        SAINT_ERASURE_LINE(24, 4, 60),
        SAINT_MISSING_ZONE(28, 4, 80);

        private final int windupTicks;
        private final int activeTicks;
        private final int cooldownTicks;

        ActionType(int windupTicks, int activeTicks, int cooldownTicks) {
            this.windupTicks = windupTicks;
            this.activeTicks = activeTicks;
            this.cooldownTicks = cooldownTicks;
        }

        public int windupTicks() {
            return windupTicks;
        }

        public int activeTicks() {
            return activeTicks;
        }

        public int cooldownTicks() {
            return cooldownTicks;
        }

        /**
         * Ids are ordinals, so reordering the constants changes which action an id means;
         * out-of-range ids such as -1 or 9 give NONE instead of throwing.
         */
        public static ActionType byId(int id) {
            ActionType[] values = values();
            return id >= 0 && id < values.length ? values[id] : NONE;
        }
    }

    public enum Phase {
        IDLE,
        WINDUP,
        ACTIVE;

        public static Phase byId(int id) {
            Phase[] values = values();
            return id >= 0 && id < values.length ? values[id] : IDLE;
        }
    }

    public static boolean canStart(long now, long nextActionGameTime, boolean inCombat) {
        // The action is ready once now reaches the deadline; being equal counts as ready.
        return inCombat && now >= nextActionGameTime;
    }

    /**
     * Example with ENVOY_BACKSTEP (windup 6): elapsed 0 to 5 gives WINDUP, and 6 onward gives
     * ACTIVE. phase never signals an end, so isFinished must be checked separately.
     */
    public static Phase phase(ActionType action, long elapsed) {
        if (action == ActionType.NONE) return Phase.IDLE;
        return elapsed < action.windupTicks() ? Phase.WINDUP : Phase.ACTIVE;
    }

    public static boolean isFinished(ActionType action, long elapsed) {
        // Example with FOLLOWER_INTERCEPT: 10 + 8 = 18, so it is finished from elapsed 18; NONE is
        // finished at elapsed 0.
        return elapsed >= action.windupTicks() + action.activeTicks();
    }

    private CreatureActionPolicy() {
    }
}
