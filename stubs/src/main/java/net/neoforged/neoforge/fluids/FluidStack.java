// Stand-in for net.neoforged.neoforge.fluids.FluidStack (NeoForge): fluid amount.
package net.neoforged.neoforge.fluids;
import net.minecraft.world.level.material.*;
public final class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);
    private final Fluid fluid;
    private final int amount;
    public FluidStack(Fluid f, int n) { fluid = f; amount = n; }
    public boolean isEmpty() { return fluid == Fluids.EMPTY || amount <= 0; }
    public int getAmount() { return isEmpty() ? 0 : amount; }
}
