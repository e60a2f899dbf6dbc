// Stand-in for net.minecraft.client.particle.ParticleProvider (Minecraft): makes particles of a type.
package net.minecraft.client.particle;
public interface ParticleProvider<T extends net.minecraft.core.particles.ParticleOptions> {
    Particle createParticle(T o, net.minecraft.client.multiplayer.ClientLevel l, double x, double y, double z, double xd, double yd, double zd, net.minecraft.util.RandomSource r);
}
