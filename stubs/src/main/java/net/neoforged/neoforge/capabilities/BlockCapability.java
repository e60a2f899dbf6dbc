// Stand-in for net.neoforged.neoforge.capabilities.BlockCapability (NeoForge): providers by block or type.
package net.neoforged.neoforge.capabilities;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
public final class BlockCapability<T, C> {
    final Map<Object, IBlockCapabilityProvider<T, C>> providers = new HashMap<>();
    public T getCapability(Level l, BlockPos pos, BlockState s, BlockEntity be, C c) {
        s = s == null ? l.getBlockState(pos) : s;
        be = be == null ? l.getBlockEntity(pos) : be;
        IBlockCapabilityProvider<T, C> p = providers.getOrDefault(s.getBlock(), be == null ? null : providers.get(be.getType()));
        return p == null ? null : p.getCapability(l, pos, s, be, c);
    }
}
