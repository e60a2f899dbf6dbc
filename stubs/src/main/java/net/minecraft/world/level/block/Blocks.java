// Stand-in for net.minecraft.world.level.block.Blocks (Minecraft): vanilla blocks; registerAll() stand-in only.
package net.minecraft.world.level.block;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
public final class Blocks {
    public static final Block AIR = new Block(null), STONE = new Block(null), CHEST = new Chest(), REDSTONE_BLOCK = new Block(null) { public boolean isSignalSource(BlockState s) { return true; } };
    public static void registerAll() {
        Map.of("air", AIR, "stone", STONE, "chest", CHEST, "redstone_block", REDSTONE_BLOCK).forEach((n, b) -> BuiltInRegistries.BLOCK.register(Identifier.withDefaultNamespace(n), b));
    }
    static final class Chest extends Block implements EntityBlock {
        Chest() { super(null); }
        public BlockEntity newBlockEntity(BlockPos pos, BlockState s) {
            return new ChestBlockEntity(pos, s);
        }
    }
}
