// Stand-in for net.minecraft.world.effect.MobEffect (Minecraft): category only.
package net.minecraft.world.effect;
public class MobEffect {
    private final MobEffectCategory category;
    protected MobEffect(MobEffectCategory category, int color) { this.category = category; }
    public MobEffectCategory getCategory() { return category; }
}
