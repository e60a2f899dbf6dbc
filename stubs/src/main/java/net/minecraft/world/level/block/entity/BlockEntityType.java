// Stand-in for net.minecraft.world.level.block.entity.BlockEntityType (Minecraft): block entity factory.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<ChestBlockEntity> CHEST = new BlockEntityType<>(ChestBlockEntity::new, Blocks.CHEST);
    private final BlockEntitySupplier<? extends T> factory;
    public BlockEntityType(BlockEntitySupplier<? extends T> f, Block... blocks) { factory = f; }
    public T create(BlockPos pos, BlockState s) { return factory.create(pos, s); }
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState s);
    }
}
