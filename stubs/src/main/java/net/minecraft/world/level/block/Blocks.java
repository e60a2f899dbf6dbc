// Stand-in for net.minecraft.world.level.block.Blocks (Minecraft): vanilla blocks; registerAll() stand-in only.
package net.minecraft.world.level.block;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
/**
 * Four blocks only: the chest makes a chest block entity and the redstone block is a signal
 * source, all registered by registerAll.
 */
public final class Blocks {
    public static final Block AIR = new Block(props("air")), STONE = new Block(props("stone")), CHEST = new Chest(),
            REDSTONE_BLOCK = new Block(props("redstone_block")) { public boolean isSignalSource(BlockState s) { return true; } };
    private static BlockBehaviour.Properties props(String name) { return BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name))); }
    public static void registerAll() {
        List.of(AIR, STONE, CHEST, REDSTONE_BLOCK).forEach(b -> BuiltInRegistries.BLOCK.register(b.key(), b));
    }
    static final class Chest extends Block implements EntityBlock {
        Chest() { super(props("chest")); }
        public BlockEntity newBlockEntity(BlockPos pos, BlockState s) {
            return new ChestBlockEntity(pos, s);
        }
    }
}
