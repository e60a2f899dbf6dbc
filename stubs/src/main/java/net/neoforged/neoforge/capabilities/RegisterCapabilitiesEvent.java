// Stand-in for net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent (NeoForge): registers providers.
package net.neoforged.neoforge.capabilities;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
/**
 * Later providers for the same key overwrite earlier ones; NeoForge keeps all of them and uses the
 * first non-null result.
 */
public class RegisterCapabilitiesEvent extends net.neoforged.bus.api.Event {
    public <T, C, E extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> cap, BlockEntityType<E> type, ICapabilityProvider<? super E, C, T> p) {
        cap.providers.put(type, (l, pos, s, be, c) -> p.getCapability((E) be, c));
    }
    public <T, C> void registerBlock(BlockCapability<T, C> cap, IBlockCapabilityProvider<T, C> p, Block... blocks) {
        for (Block b : blocks) cap.providers.put(b, p);
    }
}
