// Stand-in for net.minecraft.world.level.block.Block (Minecraft): block kind.
package net.minecraft.world.level.block;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState state = new BlockState(this);
    public Block(Properties p) {}
    public BlockState defaultBlockState() { return state; }
    public boolean isSignalSource(BlockState s) { return false; }
    public InteractionResult useWithoutItem(BlockState s, Level l, net.minecraft.core.BlockPos pos,
            net.minecraft.world.entity.player.Player p, net.minecraft.world.phys.BlockHitResult hit) { return InteractionResult.PASS; }
    public Item asItem() {
        return BuiltInRegistries.ITEM.stream().filter(i -> i instanceof BlockItem b && b.getBlock() == this).findFirst().orElse(Items.AIR);
    }
    public String getDescriptionId() { return "block." + BuiltInRegistries.BLOCK.getKey(this).toString().replace(':', '.'); }
}
