// Stand-in for net.neoforged.neoforge.energy.IEnergyStorage (NeoForge): energy buffer.
package net.neoforged.neoforge.energy;
/**
 * Lacks the capacity and canReceive/canExtract methods of NeoForge's interface.
 */
public interface IEnergyStorage {
    int receiveEnergy(int n, boolean simulate);
    int extractEnergy(int n, boolean simulate);
    int getEnergyStored();
}
