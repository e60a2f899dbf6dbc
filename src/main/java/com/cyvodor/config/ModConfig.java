/*
 * Builds the config spec with one setting: the trade cooldown in ticks, default 1200 and limited
 * to 1 through 72000.
 */
package com.cyvodor.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ModConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue TRADE_COOLDOWN = BUILDER
            .comment("Ticks a creature waits between trades")
            .defineInRange("tradeCooldownTicks", 1200, 1, 72000);
    /**
     * Static fields start in order from the top, so build runs after the define above; a value
     * defined after this line would not be in SPEC.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    private ModConfig() {}
}
