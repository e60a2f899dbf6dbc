// Stand-in for net.minecraft.client.renderer.texture.TextureAtlasSprite (Minecraft): a named sprite.
package net.minecraft.client.renderer.texture;
public record TextureAtlasSprite(net.minecraft.resources.Identifier name) {}
