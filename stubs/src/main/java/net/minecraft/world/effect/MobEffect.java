// Stand-in for net.minecraft.world.effect.MobEffect (Minecraft): category only.
package net.minecraft.world.effect;
public class MobEffect {
    private final MobEffectCategory category;
    /**
     * The colour argument is dropped; Minecraft keeps it for getColor.
     */
    protected MobEffect(MobEffectCategory c, int a) { category = c; }
    public MobEffectCategory getCategory() { return category; }
}
