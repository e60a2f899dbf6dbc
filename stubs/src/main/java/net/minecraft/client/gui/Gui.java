// Stand-in for net.minecraft.client.gui.Gui (Minecraft): opens screens.
package net.minecraft.client.gui;
public record Gui(net.minecraft.client.Minecraft mc) {
    public void setScreen(net.minecraft.client.gui.screens.Screen s) { mc.setScreen(s); }
}
