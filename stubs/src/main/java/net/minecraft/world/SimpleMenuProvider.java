// Stand-in for net.minecraft.world.SimpleMenuProvider (Minecraft): titled constructor.
package net.minecraft.world;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
public record SimpleMenuProvider(MenuConstructor menu, Component title) implements MenuProvider {
    public Component getDisplayName() { return title; }
    public AbstractContainerMenu createMenu(int id, Inventory i, Player p) { return menu.createMenu(id, i, p); }
}
