/*
 * Keeps a per-player energy value from 0 to 100 in the player's persistent NBT, stored with the
 * game time it was last set. Regeneration of one point per 20 ticks is worked out when the value
 * is read, not ticked. A player with no stored value reads as full.
 */
package com.cyvodor.energy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public final class VoidPower {
    private static final String POWER = "cyvodor.VoidPower";
    private static final String POWER_TIME = "cyvodor.VoidPowerTime";
    private static final int MAX = 100;
    private static final int TICKS_PER_POINT = 20;

    private VoidPower() {}

    public static int get(Player player) {
        CompoundTag data = player.getPersistentData();
        // With no stored value the player counts as full.
        if (!data.contains(POWER)) return MAX;
        long now = player.level().getGameTime();
        // A missing timestamp counts as now, and a negative gap becomes 0; a value of 40 stored at
        // tick 1000 and read at tick 1130 gains 130 / 20 = 6 points, giving 46.
        long elapsed = Math.max(0L, now - data.getLongOr(POWER_TIME, now));
        // Regained points are capped at MAX before the cast to int, so a very long gap cannot
        // overflow.
        long regained = Math.min(MAX, elapsed / TICKS_PER_POINT);
        return clamp(data.getIntOr(POWER, MAX) + (int) regained);
    }

    public static int getMax(Player player) {
        return MAX;
    }

    public static boolean tryConsume(Player player, int amount) {
        int current = get(player);
        // When there is too little energy, nothing is stored and the stored value stays as it was.
        if (current < amount) return false;
        set(player, current - amount);
        return true;
    }

    public static void add(Player player, int amount) {
        set(player, get(player) + amount);
    }

    private static void set(Player player, int value) {
        CompoundTag data = player.getPersistentData();
        long now = player.level().getGameTime();
        // keep the ticks already earned toward the next point
        long earned = get(player) < MAX ? Math.max(0L, now - data.getLongOr(POWER_TIME, now)) % TICKS_PER_POINT : 0L;
        // The earned value, worked out above before anything is written, is the leftover ticks
        // toward the next point: 130 elapsed ticks leave 10. The time is moved back by those 10
        // ticks so the next point still comes on schedule. At full energy the leftover is dropped.
        data.putInt(POWER, clamp(value));
        data.putLong(POWER_TIME, now - earned);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(MAX, value));
    }
}
