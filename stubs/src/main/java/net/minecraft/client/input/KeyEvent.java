// Stand-in for net.minecraft.client.input.KeyEvent (Minecraft): a pressed key, by GLFW key code.
package net.minecraft.client.input;
public record KeyEvent(int key, int scancode, int modifiers) {
    public boolean isEscape() { return key == 256; }
}
