/*
 * Registers the void phase mob effect with a fixed color; VoidPhaseEvents checks for it through
 * this holder.
 */
package com.cyvodor.init;

import com.cyvodor.effect.VoidPhaseEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEffects {
    private ModEffects() {}

    /**
     * The color is passed to the effect's constructor as a packed 0xRRGGBB integer.
     */
    private static final int VOID_PHASE_COLOR = 0x4B1F6F;

    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, "cyvodor");

    public static final DeferredHolder<MobEffect, VoidPhaseEffect> VOID_PHASE =
            EFFECTS.register("void_phase", () -> new VoidPhaseEffect(VOID_PHASE_COLOR));

    public static void register(IEventBus bus) {
        EFFECTS.register(bus);
    }
}
