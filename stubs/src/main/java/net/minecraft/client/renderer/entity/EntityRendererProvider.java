// Stand-in for net.minecraft.client.renderer.entity.EntityRendererProvider (Minecraft): makes a renderer.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.model.geom.*;
public interface EntityRendererProvider<T extends net.minecraft.world.entity.Entity> {
    EntityRenderer<T, ?> create(Context c);
    record Context(java.util.Map<ModelLayerLocation, java.util.function.Supplier<net.minecraft.client.model.geom.builders.LayerDefinition>> layers) {
        /**
         * A missing layer throws NullPointerException; Minecraft throws IllegalArgumentException.
         */
        public ModelPart bakeLayer(ModelLayerLocation l) { return layers.get(l).get().bakeRoot(); }
    }
}
