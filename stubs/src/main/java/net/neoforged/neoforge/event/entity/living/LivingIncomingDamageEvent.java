// Stand-in for net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent (NeoForge): cancellable.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.damagesource.*;
public class LivingIncomingDamageEvent extends Event implements ICancellableEvent {
    private final LivingEntity entity;
    private final DamageContainer c;
    public LivingIncomingDamageEvent(LivingEntity e, DamageContainer a) { entity = e; c = a; }
    public LivingEntity getEntity() { return entity; }
    public DamageSource getSource() { return c.getSource(); }
    public float getAmount() { return c.getNewDamage(); }
    public void setAmount(float a) { c.setNewDamage(a); }
    public void addReductionModifier(DamageContainer.Reduction r, IReductionFunction f) { c.addModifier(r, f); }
    public void setInvulnerabilityTicks(int t) { c.setPostAttackInvulnerabilityTicks(t); }
}
