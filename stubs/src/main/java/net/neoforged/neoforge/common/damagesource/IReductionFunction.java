// Stand-in for net.neoforged.neoforge.common.damagesource.IReductionFunction (NeoForge): edits a reduction.
package net.neoforged.neoforge.common.damagesource;
public interface IReductionFunction { float modify(DamageContainer container, float reduction); }
