// Stand-in for net.minecraft.core.particles.ParticleType (Minecraft): a registered particle kind.
package net.minecraft.core.particles;
public abstract class ParticleType<T extends ParticleOptions> {
    /**
     * The flag is dropped here; Minecraft keeps it.
     */
    protected ParticleType(boolean overrideLimiter) {}
}
