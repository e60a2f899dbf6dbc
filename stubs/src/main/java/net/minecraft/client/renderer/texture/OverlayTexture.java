// Stand-in for net.minecraft.client.renderer.texture.OverlayTexture (Minecraft): packed overlay coords.
package net.minecraft.client.renderer.texture;
public class OverlayTexture {
    public static final int NO_OVERLAY = 10 << 16;
}
