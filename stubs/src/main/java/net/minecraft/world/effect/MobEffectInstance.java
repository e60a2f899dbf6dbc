// Stand-in for net.minecraft.world.effect.MobEffectInstance (Minecraft): counts down.
package net.minecraft.world.effect;
import net.minecraft.core.Holder;
public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private final int amplifier;
    private int duration;
    public MobEffectInstance(Holder<MobEffect> e, int duration) { this(e, duration, 0); }
    public MobEffectInstance(Holder<MobEffect> e, int duration, int amplifier) { effect = e; this.duration = duration; this.amplifier = amplifier; }
    public Holder<MobEffect> getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
    public boolean tick() { return duration == -1 || --duration > 0; }
}
