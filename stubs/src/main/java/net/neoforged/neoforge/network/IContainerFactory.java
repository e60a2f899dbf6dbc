// Stand-in for net.neoforged.neoforge.network.IContainerFactory (NeoForge): client menu factory.
package net.neoforged.neoforge.network;
import net.minecraft.world.inventory.AbstractContainerMenu;
public interface IContainerFactory<T extends AbstractContainerMenu> {
    T create(int id, net.minecraft.world.entity.player.Inventory inv, net.minecraft.network.RegistryFriendlyByteBuf data);
}
