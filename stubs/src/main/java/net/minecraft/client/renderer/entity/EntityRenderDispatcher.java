// Stand-in for net.minecraft.client.renderer.entity.EntityRenderDispatcher (Minecraft): each entity type's renderer.
package net.minecraft.client.renderer.entity;
import java.util.*;
import net.minecraft.world.entity.*;
public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();
    public EntityRenderDispatcher(Map<EntityType<?>, EntityRendererProvider<?>> p, EntityRendererProvider.Context c) { p.forEach((t, r) -> renderers.put(t, r.create(c))); }
    public <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T e) { return (EntityRenderer<? super T, ?>) renderers.get(e.getType()); }
}
