// Stand-in for net.minecraft.client.gui.components.Tooltip (Minecraft): hover text.
package net.minecraft.client.gui.components;
import net.minecraft.network.chat.Component;
public record Tooltip(Component message) {
    public static Tooltip create(Component m) { return new Tooltip(m); }
}
