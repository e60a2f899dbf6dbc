// Stand-in for net.minecraft.client.model.geom.ModelLayerLocation (Minecraft): names a model layer.
package net.minecraft.client.model.geom;
public record ModelLayerLocation(net.minecraft.resources.Identifier model, String layer) {}
