// Stand-in for net.minecraft.client.particle.SingleQuadParticle (Minecraft): a one-sprite particle.
package net.minecraft.client.particle;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
public abstract class SingleQuadParticle extends Particle {
    public enum Layer { OPAQUE, TRANSLUCENT }
    /**
     * Colour and alpha default to zero here, where Minecraft defaults them to one.
     */
    protected float quadSize, rCol, gCol, bCol, alpha, roll, oRoll;
    public TextureAtlasSprite sprite;
    protected SingleQuadParticle(net.minecraft.client.multiplayer.ClientLevel l, double x, double y, double z, double xd, double yd, double zd, TextureAtlasSprite s) {
        super(l, x, y, z, xd, yd, zd);
        sprite = s;
    }
    public void setColor(float r, float g, float b) { rCol = r; gCol = g; bCol = b; }
    public void setAlpha(float a) { alpha = a; }
    public void setSpriteFromAge(SpriteSet s) { sprite = s.get(age, lifetime); }
    protected abstract Layer getLayer();
    protected int getLightCoords(float pt) { return 0; }
}
