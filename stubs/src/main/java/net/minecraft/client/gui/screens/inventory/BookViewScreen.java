// Stand-in for net.minecraft.client.gui.screens.inventory.BookViewScreen (Minecraft): a book of pages.
package net.minecraft.client.gui.screens.inventory;
public class BookViewScreen extends net.minecraft.client.gui.screens.Screen {
    public record BookAccess(java.util.List<net.minecraft.network.chat.Component> pages) {}
    public final BookAccess book;
    public BookViewScreen(BookAccess b) { super(net.minecraft.network.chat.Component.empty()); book = b; }
    public int getPageCount() { return book.pages().size(); }
}
