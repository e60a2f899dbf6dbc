// Stand-in for net.minecraft.world.effect.MobEffectInstance (Minecraft): counts down.
package net.minecraft.world.effect;
import net.minecraft.core.*;
public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    public MobEffectInstance(Holder<MobEffect> e, int d) { this(e, d, 0); }
    /**
     * The amplifier argument is ignored here, unlike Minecraft, which stores it.
     */
    public MobEffectInstance(Holder<MobEffect> e, int d, int a) { effect = e; duration = d; }
    public Holder<MobEffect> getEffect() { return effect; }
    public boolean tick() { return duration == -1 || --duration > 0; }
}
