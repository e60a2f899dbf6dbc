// Stand-in for net.minecraft.client.gui.components.EditBox (Minecraft): a one-line text field.
package net.minecraft.client.gui.components;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
public class EditBox extends AbstractWidget {
    private String value = "";
    private Consumer<String> responder = s -> {};
    public EditBox(net.minecraft.client.gui.Font f, int x, int y, int w, int h, Component m) { super(x, y, w, h, m); }
    public void setResponder(Consumer<String> r) { responder = r; }
    public String getValue() { return value; }
    public void setValue(String s) { value = s.length() > 32 ? s.substring(0, 32) : s; message = Component.literal(value); responder.accept(value); }
    public void insertText(String s) { setValue(value + s); }
    public void onClick() { focused = true; }
    public boolean charTyped(char c) { if (focused && c >= ' ') insertText("" + c); return focused; }
    public boolean keyPressed(net.minecraft.client.input.KeyEvent e) { // takes only its editing keys: backspace, delete, right, left, home, end
        // Backspace always drops the last character and the other keys do nothing; Minecraft's box
        // edits at the cursor.
        if (focused && e.key() == 259 && !value.isEmpty()) setValue(value.substring(0, value.length() - 1));
        return focused && java.util.Set.of(259, 261, 262, 263, 268, 269).contains(e.key());
    }
}
