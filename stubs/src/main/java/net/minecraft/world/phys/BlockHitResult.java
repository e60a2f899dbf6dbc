// Stand-in for net.minecraft.world.phys.BlockHitResult (Minecraft): a hit on a block face.
package net.minecraft.world.phys;
import net.minecraft.core.*;
public class BlockHitResult extends HitResult {
    private final BlockPos pos;
    /**
     * Direction and inside flag are dropped here, unlike Minecraft.
     */
    public BlockHitResult(Vec3 at, Direction d, BlockPos p, boolean i) { super(at); pos = p; }
    public BlockPos getBlockPos() { return pos; }
}
