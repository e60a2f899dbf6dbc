// Stand-in for net.minecraft.world.level.block.entity.BlockEntityTicker (Minecraft): ticker.
package net.minecraft.world.level.block.entity;
public interface BlockEntityTicker<T extends BlockEntity> {
    void tick(net.minecraft.world.level.Level l, net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState s, T be);
}
