// Stand-in for net.minecraft.client.renderer.RenderPipelines (Minecraft): GUI pipeline names.
package net.minecraft.client.renderer;
import net.minecraft.resources.Identifier;
public class RenderPipelines {
    public static final Identifier GUI_TEXTURED = Identifier.parse("gui_textured");
}
