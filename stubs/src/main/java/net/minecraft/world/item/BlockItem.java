// Stand-in for net.minecraft.world.item.BlockItem (Minecraft): block item.
package net.minecraft.world.item;
import net.minecraft.world.level.block.*;
/**
 * Only keeps the block and does not place it.
 */
public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block b, Properties p) { super(p); block = b; }
    public Block getBlock() { return block; }
}
