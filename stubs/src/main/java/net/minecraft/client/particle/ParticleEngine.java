// Stand-in for net.minecraft.client.particle.ParticleEngine (Minecraft): providers and live particles.
package net.minecraft.client.particle;
import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.util.RandomSource;
public class ParticleEngine {
    public interface SpriteParticleRegistration<T extends ParticleOptions> { ParticleProvider<T> create(SpriteSet s); }
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();
    private final RandomSource random = RandomSource.create();
    public <T extends ParticleOptions> void register(ParticleType<T> t, SpriteParticleRegistration<T> r) {
        var s = new net.minecraft.client.renderer.texture.TextureAtlasSprite(net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE.getKey(t));
        // Each sprite set yields one sprite named by the type's key, at any age.
        providers.put(t, r.create((age, life) -> s));
    }
    public <T extends ParticleOptions> Particle createParticle(T o, double x, double y, double z, double xd, double yd, double zd) {
        // An unregistered type throws here; Minecraft returns null.
        var p = ((ParticleProvider<T>) providers.get(o.getType())).createParticle(o, net.minecraft.client.Minecraft.getInstance().level, x, y, z, xd, yd, zd, random);
        particles.add(p);
        return p;
    }
    public void tick() { List.copyOf(particles).forEach(Particle::tick); particles.removeIf(p -> !p.isAlive()); }
}
