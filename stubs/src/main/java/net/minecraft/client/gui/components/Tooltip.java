// Stand-in for net.minecraft.client.gui.components.Tooltip (Minecraft): hover text.
package net.minecraft.client.gui.components;
public record Tooltip(net.minecraft.network.chat.Component message) {
    public static Tooltip create(net.minecraft.network.chat.Component m) { return new Tooltip(m); }
}
