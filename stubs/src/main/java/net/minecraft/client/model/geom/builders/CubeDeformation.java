// Stand-in for net.minecraft.client.model.geom.builders.CubeDeformation (Minecraft): cube growth.
package net.minecraft.client.model.geom.builders;
public record CubeDeformation(float grow) {}
