// Stand-in for net.minecraft.client.gui.screens.inventory.BookViewScreen (Minecraft): a book of pages, one drawn at a time, turned by its page buttons.
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
public class BookViewScreen extends net.minecraft.client.gui.screens.Screen {
    public record BookAccess(java.util.List<Component> pages) {}
    public final BookAccess book;
    private int currentPage;
    public BookViewScreen(BookAccess b) { super(Component.empty()); book = b; }
    /**
     * Only the two page arrows are added; Minecraft also adds a Done button and hides an arrow at
     * either end.
     */
    protected void init() {
        int left = (width - 192) / 2;
        addRenderableWidget(Button.builder(Component.literal("<"), b -> currentPage = Math.max(currentPage - 1, 0)).bounds(left + 43, 159, 23, 13).build());
        addRenderableWidget(Button.builder(Component.literal(">"), b -> currentPage = Math.min(currentPage + 1, book.pages().size() - 1)).bounds(left + 116, 159, 23, 13).build());
    }
    public void extractBackground(GuiGraphicsExtractor g, int mx, int my, float pt) { g.text(font, book.pages().get(currentPage), (width - 192) / 2 + 36, 32, 0xFF000000, false); }
}
