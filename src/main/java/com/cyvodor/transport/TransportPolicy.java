/*
 * Holds stateless rules for a transport block. Stored integer ids are turned back into enum
 * constants, and checks decide whether redstone and item filters allow a transfer. Other methods
 * order the resource types to try, step through direction ids and reduce many blocked reasons to
 * one diagnostic shown by translation key. Every member is static, so the methods can be called in
 * any order.
 */
package com.cyvodor.transport;

import java.util.List;
import java.util.Locale;

public final class TransportPolicy {
    /**
     * Each byId wraps with floorMod, so any int maps to a constant. For ResourceType, id -1 gives
     * ENERGY and id 4 gives FLUIDS.
     */
    public enum ResourceType { ITEMS, FLUIDS, ENERGY; public static ResourceType byId(int id) { ResourceType[] v=values(); return v[Math.floorMod(id,v.length)]; } }
    public enum ResourceMode { ALL, ITEMS, FLUIDS, ENERGY; public static ResourceMode byId(int id) { ResourceMode[] v=values(); return v[Math.floorMod(id,v.length)]; } }
    public enum Priority { BALANCED, ITEMS_FIRST, FLUIDS_FIRST, ENERGY_FIRST; public static Priority byId(int id) { Priority[] v=values(); return v[Math.floorMod(id,v.length)]; } }
    public enum RedstoneMode { IGNORE, REQUIRE_POWER, REQUIRE_NO_POWER; public static RedstoneMode byId(int id) { RedstoneMode[] v=values(); return v[Math.floorMod(id,v.length)]; } }
    public enum FilterMode { OFF, WHITELIST, BLACKLIST; public static FilterMode byId(int id) { FilterMode[] v=values(); return v[Math.floorMod(id,v.length)]; } }

    public enum BlockedReason {
        IDLE, RUNNING, REDSTONE_CONTROL, INVALID_DIRECTION, SOURCE_UNLOADED, TARGET_UNLOADED, FILTER_EMPTY, FILTER_REJECTED, SOURCE_EMPTY, SOURCE_BLOCKED, SOURCE_CAPABILITY_MISSING, TARGET_CAPABILITY_MISSING, SAME_HANDLER, TARGET_BLOCKED;
        public static BlockedReason byId(int id) { BlockedReason[] v=values(); return v[Math.floorMod(id,v.length)]; }
        /**
         * Lowercasing uses Locale.ROOT so the key doesn't change with the default locale. For
         * example, SOURCE_EMPTY becomes screen.cyvodor.transport.reason.source_empty.
         */
        public String translationKey() { return "screen.cyvodor.transport.reason." + name().toLowerCase(Locale.ROOT); }
    }

    public static boolean allowsRedstone(RedstoneMode mode, boolean powered) {
        return switch (mode) { case IGNORE -> true; case REQUIRE_POWER -> powered; case REQUIRE_NO_POWER -> !powered; };
    }
    public static boolean allowsItem(FilterMode mode, boolean hasEntries, boolean matches) {
        // An empty whitelist rejects every item, while an empty blacklist accepts every item.
        return switch (mode) { case OFF -> true; case WHITELIST -> hasEntries && matches; case BLACKLIST -> !hasEntries || !matches; };
    }
    public static List<ResourceType> orderedResources(ResourceMode mode, Priority priority, int rotation) {
        return switch (mode) {
            case ITEMS -> List.of(ResourceType.ITEMS);
            case FLUIDS -> List.of(ResourceType.FLUIDS);
            case ENERGY -> List.of(ResourceType.ENERGY);
            case ALL -> switch (priority) {
                case ITEMS_FIRST -> List.of(ResourceType.ITEMS, ResourceType.FLUIDS, ResourceType.ENERGY);
                case FLUIDS_FIRST -> List.of(ResourceType.FLUIDS, ResourceType.ENERGY, ResourceType.ITEMS);
                case ENERGY_FIRST -> List.of(ResourceType.ENERGY, ResourceType.ITEMS, ResourceType.FLUIDS);
                // Balanced mode rotates which resource type goes first
                case BALANCED -> switch (Math.floorMod(rotation,3)) {
                    // Rotation is reduced with floorMod, so 4 gives 1 (fluids first) and -1 gives
                    // 2 (energy first). Each list keeps the cyclic order items, fluids, energy.
                    case 1 -> List.of(ResourceType.FLUIDS, ResourceType.ENERGY, ResourceType.ITEMS);
                    case 2 -> List.of(ResourceType.ENERGY, ResourceType.ITEMS, ResourceType.FLUIDS);
                    default -> List.of(ResourceType.ITEMS, ResourceType.FLUIDS, ResourceType.ENERGY);
                };
            };
        };
    }
    // Returns the next direction id after the current one that differs from the forbidden one
    public static int nextDistinctDirectionId(int currentId, int forbiddenId, int directionCount) {
        // With fewer than two directions, no id could differ from the forbidden one.
        if (directionCount < 2) throw new IllegalArgumentException("At least two directions are required");
        int start=Math.floorMod(currentId,directionCount), blocked=Math.floorMod(forbiddenId,directionCount);
        // Offsets 1 to directionCount visit every id, with start itself last. For current 5,
        // forbidden 0 and count 6, the loop skips 0 and returns 1.
        for (int i=1;i<=directionCount;i++) { int c=(start+i)%directionCount; if (c!=blocked) return c; }
        return start;
    }
    // Picks the reason with the highest rank; the first one wins on ties
    public static BlockedReason chooseDiagnostic(List<BlockedReason> reasons) {
        // An empty list returns IDLE. Every rank is at least 0, so the first reason always
        // replaces the -1 start.
        BlockedReason best=BlockedReason.IDLE; int rank=-1;
        for (BlockedReason reason:reasons) { int r=diagnosticRank(reason); if (r>rank) { best=reason; rank=r; } }
        return best;
    }
    private static int diagnosticRank(BlockedReason reason) {
        return switch (reason) {
            // The cases are not listed in rank order, and FILTER_REJECTED at 85 beats
            // TARGET_BLOCKED at 80. So [TARGET_BLOCKED, FILTER_REJECTED] yields FILTER_REJECTED.
            // The switch has no default, so each new constant needs a rank here.
            case RUNNING -> 100; case FILTER_EMPTY -> 90; case SAME_HANDLER, TARGET_BLOCKED -> 80; case FILTER_REJECTED -> 85; case SOURCE_BLOCKED -> 75; case SOURCE_EMPTY -> 70; case TARGET_CAPABILITY_MISSING -> 60; case SOURCE_CAPABILITY_MISSING -> 50;
            case REDSTONE_CONTROL, INVALID_DIRECTION, SOURCE_UNLOADED, TARGET_UNLOADED -> 40; case IDLE -> 0;
        };
    }
    /**
     * The private constructor stops instances from being created.
     */
    private TransportPolicy() {}
}
