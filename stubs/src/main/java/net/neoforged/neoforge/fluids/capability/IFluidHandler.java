// Stand-in for net.neoforged.neoforge.fluids.capability.IFluidHandler (NeoForge): fluid handler.
package net.neoforged.neoforge.fluids.capability;
import net.neoforged.neoforge.fluids.FluidStack;
public interface IFluidHandler {
    enum FluidAction { EXECUTE, SIMULATE }
    int fill(FluidStack s, FluidAction a);
    FluidStack drain(int max, FluidAction a);
}
