/*
 * Client particle whose look and motion depend on one of five styles. The constructor rolls a
 * random lifetime, size, spin, friction and colour for the chosen style. Each tick then applies
 * that style's drift and size curve before it moves, damps, rotates and fades the particle. A
 * Provider holds a fixed sprite set and style, so one Provider instance only yields particles of
 * that style.
 */
package com.cyvodor.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

public final class NihilityParticle extends SingleQuadParticle {
    public enum Style {
        MOTE,
        RIPPLE,
        SHARD,
        ABYSS,
        CHAOS
    }

    /**
     * Kept so tick can pick the animation frame that matches the particle's age.
     */
    private final SpriteSet sprites;
    private final Style style;
    private final float baseSize;
    private final float spin;
    /**
     * Random angle in [0, 2π) that offsets the MOTE, ABYSS and CHAOS drift waves, so particles
     * spawned together do not sway in unison.
     */
    private final double driftPhase;

    private NihilityParticle(ClientLevel level, double x, double y, double z,
                             double xSpeed, double ySpeed, double zSpeed,
                             RandomSource random, SpriteSet sprites, Style style) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites.get(random));
        this.sprites = sprites;
        this.style = style;
        // Without physics, move ignores block collisions, so these particles pass through terrain.
        this.hasPhysics = false;
        this.driftPhase = random.nextDouble() * Math.PI * 2.0;
        switch (style) {
            case MOTE:
                // nextInt(18) yields 0..17, so a MOTE lives 22 to 39 ticks; the other styles
                // follow the same pattern.
                this.lifetime = 22 + random.nextInt(18);
                this.baseSize = 0.09F + random.nextFloat() * 0.08F;
                this.spin = (random.nextFloat() - 0.5F) * 0.10F;
                this.friction = 0.94F;
                setColor(0.62F + random.nextFloat() * 0.25F, 0.90F + random.nextFloat() * 0.10F,
                        0.94F + random.nextFloat() * 0.06F);
                break;
            case RIPPLE:
                this.lifetime = 18 + random.nextInt(8);
                this.baseSize = 0.22F + random.nextFloat() * 0.12F;
                this.spin = (random.nextFloat() - 0.5F) * 0.035F;
                this.friction = 0.88F;
                setColor(0.70F, 0.96F, 1.0F);
                break;
            case SHARD:
                this.lifetime = 16 + random.nextInt(14);
                this.baseSize = 0.12F + random.nextFloat() * 0.10F;
                this.spin = (random.nextBoolean() ? 1.0F : -1.0F) * (0.12F + random.nextFloat() * 0.08F);
                this.friction = 0.91F;
                setColor(0.78F + random.nextFloat() * 0.18F, 0.88F + random.nextFloat() * 0.12F, 1.0F);
                break;
            case ABYSS:
                this.lifetime = 24 + random.nextInt(18);
                this.baseSize = 0.11F + random.nextFloat() * 0.11F;
                this.spin = (random.nextBoolean() ? 1.0F : -1.0F) * (0.06F + random.nextFloat() * 0.08F);
                this.friction = 0.92F;
                // ABYSS picks one of two palettes with even odds: a dark red or a cyan tone.
                if (random.nextBoolean()) {
                    setColor(0.42F + random.nextFloat() * 0.20F, 0.035F, 0.07F);
                } else {
                    setColor(0.12F, 0.72F + random.nextFloat() * 0.22F, 0.78F + random.nextFloat() * 0.18F);
                }
                break;
            case CHAOS:
                this.lifetime = 18 + random.nextInt(20);
                this.baseSize = 0.10F + random.nextFloat() * 0.13F;
                this.spin = (random.nextFloat() - 0.5F) * 0.22F;
                this.friction = 0.90F;
                // A single roll split into thirds picks among three fixed colours.
                float selector = random.nextFloat();
                if (selector < 0.33F) {
                    setColor(0.82F, 0.30F, 1.0F);
                } else if (selector < 0.66F) {
                    setColor(0.22F, 0.88F, 1.0F);
                } else {
                    setColor(1.0F, 0.48F, 0.78F);
                }
                break;
            default:
                throw new IllegalStateException("Unhandled particle style " + style);
        }
        // Sets the starting size; tick rescales quadSize from the unchanging baseSize every tick.
        this.quadSize = baseSize;
        this.alpha = style == Style.RIPPLE ? 0.72F : 0.90F;
    }

    @Override
    protected Layer getLayer() {
        return Layer.TRANSLUCENT;
    }

    @Override
    protected int getLightCoords(float partialTick) {
        // Packed light value with full block and sky light, so the particle renders fully bright
        // regardless of its surroundings.
        return 0xF000F0;
    }

    @Override
    public void tick() {
        // The previous position and roll are saved before any change, so rendering can interpolate
        // between ticks.
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
        this.oRoll = this.roll;
        // Compares the age before incrementing: on the tick where age becomes lifetime, progress
        // is 1 and alpha reaches 0, and the next tick removes the particle.
        if (this.age++ >= this.lifetime) {
            remove();
            return;
        }
        float progress = (float) this.age / this.lifetime;
        switch (style) {
            case MOTE: {
                double angle = this.driftPhase + this.age * 0.22;
                this.xd += Math.cos(angle) * 0.0018;
                this.zd += Math.sin(angle) * 0.0018;
                this.yd += 0.0012;
                // sin(progress·π) rises from 0 to 1 at mid-life and falls back, so the size swells
                // from 0.72× to 1.27× baseSize and shrinks again.
                this.quadSize = this.baseSize * (0.72F + (float) Math.sin(progress * Math.PI) * 0.55F);
                break;
            }
            case RIPPLE:
                // Combined with the 0.88 friction below, velocity shrinks by a factor of 0.484 per
                // tick, so a ripple nearly stops within a few ticks while it grows from 0.55× to
                // 3.05× baseSize.
                this.xd *= 0.55;
                this.yd *= 0.55;
                this.zd *= 0.55;
                this.quadSize = this.baseSize * (0.55F + progress * 2.5F);
                break;
            case SHARD:
                this.yd += 0.0025;
                this.quadSize = this.baseSize * (1.0F - progress * 0.35F);
                break;
            case ABYSS:
                this.yd += 0.0035;
                this.xd += Math.sin(this.driftPhase + this.age * 0.18) * 0.0015;
                this.zd += Math.cos(this.driftPhase + this.age * 0.18) * 0.0015;
                this.quadSize = this.baseSize * (0.70F + (float) Math.sin(progress * Math.PI) * 0.75F);
                break;
            case CHAOS:
                this.xd += Math.sin(this.driftPhase + this.age * 0.65) * 0.0040;
                this.yd += Math.cos(this.driftPhase + this.age * 0.47) * 0.0020;
                this.zd += Math.sin(this.driftPhase * 0.7 + this.age * 0.53) * 0.0040;
                // CHAOS size pulses with age rather than progress, between 0.58× and 1.02×
                // baseSize.
                this.quadSize = this.baseSize * (0.80F + (float) Math.sin(this.age * 0.9) * 0.22F);
                break;
            default:
                break;
        }
        // Style nudges are applied before moving and friction after, so the updated velocity
        // already drives this tick's step.
        this.move(this.xd, this.yd, this.zd);
        this.xd *= this.friction;
        this.yd *= this.friction;
        this.zd *= this.friction;
        this.roll += this.spin;
        // Alpha falls linearly to zero over the lifetime, starting from 0.72 for ripples and 0.92
        // for the rest, and replaces the constructor's alpha from the first tick on.
        this.setAlpha((1.0F - progress) * (this.style == Style.RIPPLE ? 0.72F : 0.92F));
        this.setSpriteFromAge(this.sprites);
    }

    public static final class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;
        private final Style style;

        public Provider(SpriteSet sprites, Style style) {
            this.sprites = sprites;
            this.style = style;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level,
                                       double x, double y, double z,
                                       double xSpeed, double ySpeed, double zSpeed,
                                       RandomSource random) {
            return new NihilityParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, random, sprites, style);
        }
    }
}
