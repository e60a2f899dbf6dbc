// Stand-in for net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent (NeoForge): fills DefaultAttributes.
package net.neoforged.neoforge.event.entity;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
public class EntityAttributeCreationEvent extends net.neoforged.bus.api.Event {
    public void put(EntityType<? extends LivingEntity> t, AttributeSupplier s) { DefaultAttributes.put(t, s); }
}
