/*
 * Plans how many items to move into or out of a row of slots, returning per-slot deltas and the
 * total moved without changing any slot. Inserts top up MATCHING slots to maxCount, then fill
 * EMPTY slots up to maxCount, each pass in index order. Extraction takes from slots in index
 * order. Both stop once the request is covered. Negative requests and counts are treated as zero.
 */
package com.cyvodor.storage;

import java.util.List;

public final class VaultTransferPlanner {
    public enum SlotKind {
        MATCHING,
        EMPTY,
        BLOCKED
    }

    /**
     * Negative count and maxCount are clamped to zero here.
     */
    public record SlotState(SlotKind kind, int count, int maxCount) {
        public SlotState {
            count = Math.max(0, count);
            maxCount = Math.max(0, maxCount);
        }
    }

    public interface InsertSlotAccess {
        SlotKind kind(int index);
        int count(int index);
        int maxCount(int index);
    }

    @FunctionalInterface
    public interface CountAccess {
        int count(int index);
    }

    /**
     * The plan keeps its own copy of deltas, and copyDeltas hands out another copy.
     */
    public record Plan(int[] deltas, int moved) {
        public Plan {
            deltas = deltas.clone();
            moved = Math.max(0, moved);
        }

        public int deltaAt(int index) {
            return deltas[index];
        }

        public int[] copyDeltas() {
            return deltas.clone();
        }
    }

    public static Plan planInsert(int requested, List<SlotState> slots) {
        return planInsert(requested, slots.size(), new InsertSlotAccess() {
            @Override
            public SlotKind kind(int index) {
                return slots.get(index).kind();
            }

            @Override
            public int count(int index) {
                return slots.get(index).count();
            }

            @Override
            public int maxCount(int index) {
                return slots.get(index).maxCount();
            }
        });
    }

    public static Plan planInsert(int requested, int slotCount, InsertSlotAccess slots) {
        int remaining = Math.max(0, requested);
        int[] deltas = new int[Math.max(0, slotCount)];
        // Top up matching slots first, then spill into empty ones.
        remaining = planInsertPass(slotCount, slots, deltas, remaining, SlotKind.MATCHING);
        remaining = planInsertPass(slotCount, slots, deltas, remaining, SlotKind.EMPTY);
        // moved is the clamped request minus what is left. For example, a request of 10 with a
        // MATCHING slot at 60 of 64 puts 4 there and 6 into the next EMPTY slot, so moved is 10.
        return new Plan(deltas, Math.max(0, requested) - remaining);
    }

    public static Plan planExtract(int requested, List<Integer> availableCounts) {
        return planExtract(requested, availableCounts.size(), availableCounts::get);
    }

    public static Plan planExtract(int requested, int slotCount, CountAccess availableCounts) {
        int remaining = Math.max(0, requested);
        int[] deltas = new int[Math.max(0, slotCount)];
        // Slots after the request is met keep delta 0. For example, a request of 5 over counts [3,
        // 4] gives deltas [3, 2].
        for (int index = 0; index < slotCount && remaining > 0; index++) {
            int taken = Math.min(remaining, Math.max(0, availableCounts.count(index)));
            deltas[index] = taken;
            remaining -= taken;
        }
        return new Plan(deltas, Math.max(0, requested) - remaining);
    }

    private static int planInsertPass(int slotCount, InsertSlotAccess slots, int[] deltas, int remaining, SlotKind kind) {
        for (int index = 0; index < slotCount && remaining > 0; index++) {
            if (slots.kind(index) != kind) {
                continue;
            }
            // EMPTY slots take up to maxCount, and MATCHING slots take only the free room. BLOCKED
            // slots match neither pass and stay at 0.
            int capacity = kind == SlotKind.EMPTY
                ? Math.max(0, slots.maxCount(index))
                : Math.max(0, slots.maxCount(index) - Math.max(0, slots.count(index)));
            int moved = Math.min(remaining, capacity);
            deltas[index] = moved;
            remaining -= moved;
        }
        return remaining;
    }

    private VaultTransferPlanner() {
    }
}
