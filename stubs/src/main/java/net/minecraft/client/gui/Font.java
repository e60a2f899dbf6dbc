// Stand-in for net.minecraft.client.gui.Font (Minecraft): 6 px glyphs.
package net.minecraft.client.gui;
public class Font {
    /**
     * Every character is 6 px wide; Minecraft's font measures each glyph.
     */
    public int width(String s) { return s.length() * 6; }
    public String plainSubstrByWidth(String s, int w) { return s.substring(0, Math.min(s.length(), Math.max(0, w / 6))); }
}
