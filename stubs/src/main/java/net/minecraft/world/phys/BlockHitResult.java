// Stand-in for net.minecraft.world.phys.BlockHitResult (Minecraft): a hit on a block face.
package net.minecraft.world.phys;
import net.minecraft.core.*;
public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos pos;
    public BlockHitResult(Vec3 at, Direction direction, BlockPos pos, boolean inside) { super(at); this.direction = direction; this.pos = pos; }
    public BlockPos getBlockPos() { return pos; }
    public Direction getDirection() { return direction; }
}
