// Stand-in for net.minecraft.world.level.block.Blocks (Minecraft): vanilla blocks; registerAll() stand-in only.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.BlockState;
public final class Blocks {
    public static final Block AIR = new Block(null), STONE = new Block(null), CHEST = new Chest(),
            REDSTONE_BLOCK = new Block(null) { public boolean isSignalSource(BlockState s) { return true; } };
    public static void registerAll() {
        java.util.Map.of("air", AIR, "stone", STONE, "chest", CHEST, "redstone_block", REDSTONE_BLOCK).forEach((n, b) ->
                net.minecraft.core.registries.BuiltInRegistries.BLOCK.register(net.minecraft.resources.Identifier.withDefaultNamespace(n), b));
    }
    static final class Chest extends Block implements EntityBlock {
        Chest() { super(null); }
        public net.minecraft.world.level.block.entity.BlockEntity newBlockEntity(net.minecraft.core.BlockPos pos, BlockState s) {
            return new net.minecraft.world.level.block.entity.ChestBlockEntity(pos, s);
        }
    }
}
