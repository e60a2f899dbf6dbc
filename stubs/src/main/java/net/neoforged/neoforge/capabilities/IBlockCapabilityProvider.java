// Stand-in for net.neoforged.neoforge.capabilities.IBlockCapabilityProvider (NeoForge): block capability.
package net.neoforged.neoforge.capabilities;
public interface IBlockCapabilityProvider<T, C> {
    T getCapability(net.minecraft.world.level.Level l, net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState s,
            net.minecraft.world.level.block.entity.BlockEntity be, C context);
}
