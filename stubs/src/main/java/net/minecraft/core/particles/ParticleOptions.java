// Stand-in for net.minecraft.core.particles.ParticleOptions (Minecraft): what a particle spawn names.
package net.minecraft.core.particles;
public interface ParticleOptions {
    ParticleType<?> getType();
}
