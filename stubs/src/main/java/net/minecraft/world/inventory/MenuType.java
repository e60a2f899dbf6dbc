// Stand-in for net.minecraft.world.inventory.MenuType (Minecraft): menu kind.
package net.minecraft.world.inventory;
import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.*;
/**
 * Only wraps the factory that create calls.
 */
public class MenuType<T extends AbstractContainerMenu> {
    private final IContainerFactory<T> factory;
    public MenuType(IContainerFactory<T> f) { factory = f; }
    public T create(int id, Inventory i, RegistryFriendlyByteBuf d) { return factory.create(id, i, d); }
}
