// Stand-in for net.minecraft.client.renderer.rendertype.RenderType (Minecraft): a render type over a texture.
package net.minecraft.client.renderer.rendertype;
public record RenderType(String name, net.minecraft.resources.Identifier texture) {}
