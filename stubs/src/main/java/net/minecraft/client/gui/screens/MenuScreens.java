// Stand-in for net.minecraft.client.gui.screens.MenuScreens (Minecraft): each menu type's screen.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> { U create(T menu, Inventory inv, Component title); }
    public static void register(MenuType<?> t, ScreenConstructor<?, ?> c) { SCREENS.put(t, c); }
    /**
     * An unregistered menu type throws here; Minecraft logs a warning instead.
     */
    public static Screen create(AbstractContainerMenu menu, Inventory inv, Component title) { return ((ScreenConstructor) SCREENS.get(menu.getType())).create(menu, inv, title); }
}
