// Stand-in for net.minecraft.client.particle.SpriteSet (Minecraft): a particle's sprites.
package net.minecraft.client.particle;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
public interface SpriteSet {
    TextureAtlasSprite get(int age, int lifetime);
    /**
     * The random source is ignored here; Minecraft picks a random sprite.
     */
    default TextureAtlasSprite get(net.minecraft.util.RandomSource r) { return get(0, 1); }
}
