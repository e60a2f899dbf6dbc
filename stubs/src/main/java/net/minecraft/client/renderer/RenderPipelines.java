// Stand-in for net.minecraft.client.renderer.RenderPipelines (Minecraft): GUI pipeline names.
package net.minecraft.client.renderer;
public class RenderPipelines {
    public static final net.minecraft.resources.Identifier GUI_TEXTURED = net.minecraft.resources.Identifier.parse("gui_textured");
}
