/*
 * Registers three menu types. IMenuTypeExtension.create builds each client-side menu from the
 * extra data buffer sent when the menu opens. That is why each menu class has a constructor taking
 * a RegistryFriendlyByteBuf, and why the server must write exactly what those constructors read.
 */
package com.cyvodor.init;

import com.cyvodor.menu.NihilityTerminalMenu;
import com.cyvodor.menu.NihilityTradeMenu;
import com.cyvodor.menu.NihilityTransportCoreMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenus {
    private ModMenus() {}

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, "cyvodor");

    public static final DeferredHolder<MenuType<?>, MenuType<NihilityTransportCoreMenu>> NIHILITY_TRANSPORT_CORE =
            MENUS.register("nihility_transport_core", () -> IMenuTypeExtension.create(NihilityTransportCoreMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<NihilityTradeMenu>> NIHILITY_TRADE =
            MENUS.register("nihility_trade", () -> IMenuTypeExtension.create(NihilityTradeMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<NihilityTerminalMenu>> NIHILITY_TERMINAL =
            MENUS.register("nihility_terminal", () -> IMenuTypeExtension.create(NihilityTerminalMenu::new));

    public static void register(IEventBus bus) {
        MENUS.register(bus);
    }
}
