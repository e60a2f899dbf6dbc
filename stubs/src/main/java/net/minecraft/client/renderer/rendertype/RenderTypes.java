// Stand-in for net.minecraft.client.renderer.rendertype.RenderTypes (Minecraft): entity render types.
package net.minecraft.client.renderer.rendertype;
import net.minecraft.resources.Identifier;
public class RenderTypes {
    public static RenderType entityTranslucent(Identifier t) { return new RenderType("entity_translucent", t); }
    public static RenderType entityTranslucentEmissive(Identifier t) { return new RenderType("entity_translucent_emissive", t); }
}
