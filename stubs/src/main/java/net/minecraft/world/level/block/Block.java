// Stand-in for net.minecraft.world.level.block.Block (Minecraft): block kind.
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
/**
 * asItem scans the item registry for a BlockItem of this block on every call, falling back to air.
 */
public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState state = new BlockState(this);
    public Block(Properties p) { super(p); }
    public BlockState defaultBlockState() { return state; }
    public boolean isSignalSource(BlockState s) { return false; }
    public InteractionResult useWithoutItem(BlockState s, Level l, BlockPos a, Player p, BlockHitResult h) { return InteractionResult.PASS; }
    public Item asItem() {
        return BuiltInRegistries.ITEM.stream().filter(i -> i instanceof BlockItem b && b.getBlock() == this).findFirst().orElse(Items.AIR);
    }
    public String getDescriptionId() { return "block." + key().toString().replace(':', '.'); }
    Identifier key() { return id.identifier(); }
}
