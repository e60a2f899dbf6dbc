// Stand-in for net.neoforged.neoforge.event.entity.living.LivingHealEvent (NeoForge): cancellable.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.*;
public class LivingHealEvent extends Event implements ICancellableEvent {
    private final LivingEntity entity;
    private float amount;
    public LivingHealEvent(LivingEntity e, float a) { entity = e; amount = a; }
    public LivingEntity getEntity() { return entity; }
    public float getAmount() { return amount; }
    public void setAmount(float a) { amount = a; }
}
