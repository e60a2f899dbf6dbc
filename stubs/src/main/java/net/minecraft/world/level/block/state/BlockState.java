// Stand-in for net.minecraft.world.level.block.state.BlockState (Minecraft): the single state of a block.
package net.minecraft.world.level.block.state;
import net.minecraft.world.level.block.*;
public class BlockState {
    private final Block block;
    public BlockState(Block b) { block = b; }
    public Block getBlock() { return block; }
    public boolean isAir() { return block == Blocks.AIR; }
    /**
     * Every non-air block is solid here, unlike Minecraft.
     */
    public boolean isSolid() { return !isAir(); }
    public boolean isSignalSource() { return block.isSignalSource(this); }
}
