// Stand-in for net.neoforged.neoforge.event.tick.EntityTickEvent (NeoForge): Pre cancels the tick.
package net.neoforged.neoforge.event.tick;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.*;
public abstract class EntityTickEvent extends Event {
    private final Entity entity;
    protected EntityTickEvent(Entity e) { entity = e; }
    public Entity getEntity() { return entity; }
    public static class Pre extends EntityTickEvent implements ICancellableEvent { public Pre(Entity e) { super(e); } }
}
