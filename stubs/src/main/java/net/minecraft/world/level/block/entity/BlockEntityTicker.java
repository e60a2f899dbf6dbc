// Stand-in for net.minecraft.world.level.block.entity.BlockEntityTicker (Minecraft): ticker.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
public interface BlockEntityTicker<T extends BlockEntity> {
    void tick(Level l, BlockPos pos, BlockState s, T be);
}
