// Stand-in for net.neoforged.bus.api.ICancellableEvent (NeoForge): an event listeners may cancel.
package net.neoforged.bus.api;
public interface ICancellableEvent {
    default void setCanceled(boolean canceled) { ((Event) this).canceled = canceled; }
    default boolean isCanceled() { return ((Event) this).canceled; }
}
