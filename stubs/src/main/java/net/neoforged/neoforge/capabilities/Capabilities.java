// Stand-in for net.neoforged.neoforge.capabilities.Capabilities (NeoForge): block capabilities; chest built in.
package net.neoforged.neoforge.capabilities;
import net.minecraft.core.Direction;
public final class Capabilities {
    /**
     * Registers the chest handler when this class loads; NeoForge does this in a
     * RegisterCapabilitiesEvent listener.
     */
    public static final class ItemHandler {
        public static final BlockCapability<net.neoforged.neoforge.items.IItemHandler, Direction> BLOCK = new BlockCapability<>();
        static { new RegisterCapabilitiesEvent().registerBlockEntity(BLOCK, net.minecraft.world.level.block.entity.BlockEntityType.CHEST, (be, side) -> new net.neoforged.neoforge.items.wrapper.InvWrapper(be)); }
    }
    public static final class FluidHandler {
        public static final BlockCapability<net.neoforged.neoforge.fluids.capability.IFluidHandler, Direction> BLOCK = new BlockCapability<>();
    }
    public static final class EnergyStorage {
        public static final BlockCapability<net.neoforged.neoforge.energy.IEnergyStorage, Direction> BLOCK = new BlockCapability<>();
    }
}
