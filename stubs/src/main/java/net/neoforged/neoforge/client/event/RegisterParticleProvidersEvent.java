// Stand-in for net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent (NeoForge): particle providers.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.*;
public class RegisterParticleProvidersEvent extends net.neoforged.bus.api.Event {
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> t, ParticleEngine.SpriteParticleRegistration<T> r) {
        net.minecraft.client.Minecraft.getInstance().particleEngine.register(t, r);
    }
}
