/*
 * Reduces flags and numbers to a single ritual status by checking them in a fixed order and
 * returning the first failure, or READY when every check passes.
 */
package com.cyvodor.ritual;

public final class RitualExecutionPolicy {
    private RitualExecutionPolicy() {
    }

    public enum Status {
        READY,
        NO_INPUT,
        NO_RECIPE,
        NOT_ENOUGH_INPUT,
        TIER_TOO_LOW,
        OUTPUT_BLOCKED,
        NOT_ENOUGH_ENERGY;

        public static Status byId(int id) {
            Status[] values = values();
            // floorMod wraps any id, negative or too large, into range. With seven constants, id 7
            // gives READY and -1 gives NOT_ENOUGH_ENERGY. The constant order defines the ids, so
            // reordering the constants changes which status an id decodes to.
            return values[Math.floorMod(id, values.length)];
        }
    }

    public static Status evaluate(
            boolean hasInput,
            boolean hasRecipe,
            int inputCount,
            int requiredInput,
            int structureTier,
            int requiredTier,
            boolean outputFits,
            int availableEnergy,
            int requiredEnergy
    ) {
        // The order of these checks sets priority: a stack that is both too small and under-tiered
        // reports NOT_ENOUGH_INPUT.
        if (!hasInput) {
            return Status.NO_INPUT;
        }
        if (!hasRecipe) {
            return Status.NO_RECIPE;
        }
        if (inputCount < requiredInput) {
            return Status.NOT_ENOUGH_INPUT;
        }
        if (structureTier < requiredTier) {
            return Status.TIER_TOO_LOW;
        }
        if (!outputFits) {
            return Status.OUTPUT_BLOCKED;
        }
        if (availableEnergy < requiredEnergy) {
            return Status.NOT_ENOUGH_ENERGY;
        }
        return Status.READY;
    }
}
