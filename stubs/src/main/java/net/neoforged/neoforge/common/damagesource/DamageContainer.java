// Stand-in for net.neoforged.neoforge.common.damagesource.DamageContainer (NeoForge): damage and reductions.
package net.neoforged.neoforge.common.damagesource;
import java.util.*;
import net.minecraft.world.damagesource.DamageSource;
public class DamageContainer {
    public enum Reduction { ARMOR, ENCHANTMENTS, MOB_EFFECTS, ABSORPTION }
    private final Map<Reduction, List<IReductionFunction>> modifiers = new EnumMap<>(Reduction.class);
    private final Map<Reduction, Float> reductions = new EnumMap<>(Reduction.class);
    private final DamageSource source;
    private float damage;
    private int invulnerabilityTicks = 20;
    public DamageContainer(DamageSource s, float d) { source = s; damage = d; }
    public DamageSource getSource() { return source; }
    public float getNewDamage() { return damage; }
    public void setNewDamage(float d) { damage = d; }
    public void addModifier(Reduction r, IReductionFunction f) { modifiers.computeIfAbsent(r, k -> new ArrayList<>()).add(f); }
    public float setReduction(Reduction r, float v) {
        for (IReductionFunction f : modifiers.getOrDefault(r, List.of())) v = f.modify(this, v);
        reductions.put(r, v = Math.max(0, v));
        return v;
    }
    public int getPostAttackInvulnerabilityTicks() { return invulnerabilityTicks; }
    public void setPostAttackInvulnerabilityTicks(int t) { invulnerabilityTicks = t; }
}
