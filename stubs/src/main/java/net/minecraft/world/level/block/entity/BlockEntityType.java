// Stand-in for net.minecraft.world.level.block.entity.BlockEntityType (Minecraft): block entity factory.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<ChestBlockEntity> CHEST = new BlockEntityType<>(ChestBlockEntity::new, Blocks.CHEST);
    /**
     * Ignores both arguments; Minecraft stores the factory and the valid blocks.
     */
    public BlockEntityType(BlockEntitySupplier<? extends T> f, Block... b) {}
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState s);
    }
}
