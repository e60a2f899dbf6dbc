// Stand-in for net.minecraft.client.gui.screens.inventory.BookViewScreen (Minecraft): a book of pages.
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.network.chat.Component;
public class BookViewScreen extends net.minecraft.client.gui.screens.Screen {
    public record BookAccess(java.util.List<Component> pages) {}
    public final BookAccess book;
    public BookViewScreen(BookAccess b) { super(Component.empty()); book = b; }
}
