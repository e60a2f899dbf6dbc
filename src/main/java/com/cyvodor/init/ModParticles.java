/*
 * Declares five simple particle types under the "cyvodor" namespace and queues them on one
 * deferred register. They become real registry entries only after register(bus) attaches that
 * register to the mod event bus. No holder should be resolved before that has run.
 */
package com.cyvodor.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Particle registrations. */
public final class ModParticles {
    private ModParticles() {}

    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(Registries.PARTICLE_TYPE, "cyvodor");

    /**
     * Passing false leaves the particle under the usual spawn-distance limit instead of overriding
     * it. The same setting is used for all five types.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType>
            NIHILITY_MOTE = PARTICLES.register("nihility_mote",
                    () -> new SimpleParticleType(false) {});
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType>
            NIHILITY_RIPPLE = PARTICLES.register("nihility_ripple",
                    () -> new SimpleParticleType(false) {});
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType>
            NIHILITY_SHARD = PARTICLES.register("nihility_shard",
                    () -> new SimpleParticleType(false) {});
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType>
            ABYSS_EMBER = PARTICLES.register("abyss_ember",
                    () -> new SimpleParticleType(false) {});
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType>
            CHAOS_GLINT = PARTICLES.register("chaos_glint",
                    () -> new SimpleParticleType(false) {});

    /**
     * Call this once during mod construction, so the queued entries are added when the
     * particle-type registry event fires.
     */
    public static void register(IEventBus bus) {
        PARTICLES.register(bus);
    }
}
