// Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft): game mode and menus.
package net.minecraft.server.level;
import java.util.*;
import java.util.function.*;
import io.netty.buffer.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;
public class ServerPlayer extends Player {
    public record OpenedMenu(ServerPlayer player, AbstractContainerMenu menu, Component title, byte[] extraData) {}
    public static Consumer<OpenedMenu> onMenuOpened;
    public static Consumer<ServerPlayer> onMenuClosed;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private int menuId;
    public ServerPlayer(MinecraftServer s, ServerLevel l, String n) { super(l, n); }
    public ServerLevel level() { return (ServerLevel) super.level(); }
    public boolean isCreative() { return gameMode.getGameModeForPlayer() == GameType.CREATIVE; }
    public boolean isSpectator() { return gameMode.getGameModeForPlayer() == GameType.SPECTATOR; }
    public OptionalInt openMenu(MenuProvider m, Consumer<RegistryFriendlyByteBuf> extraData) {
        if (containerMenu != inventoryMenu) closeContainer();
        menuId = menuId % 100 + 1;
        AbstractContainerMenu menu = m.createMenu(menuId, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), level().registryAccess());
        if (extraData != null) extraData.accept(buf);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        containerMenu = menu;
        // Instead of sending an open-screen packet to the client as Minecraft does, the menu, its
        // title and the extra-data bytes go to the static onMenuOpened hook, if one is set.
        if (onMenuOpened != null) onMenuOpened.accept(new OpenedMenu(this, menu, m.getDisplayName(), bytes));
        return OptionalInt.of(menuId);
    }
    public void closeContainer() { super.closeContainer(); if (onMenuClosed != null) onMenuClosed.accept(this); }
    public void tick() {
        super.tick();
        containerMenu.broadcastChanges();
        if (!containerMenu.stillValid(this)) closeContainer();
    }
}
