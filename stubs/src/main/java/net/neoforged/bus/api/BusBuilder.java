// Stand-in for net.neoforged.bus.api.BusBuilder (NeoForge): makes event buses.
package net.neoforged.bus.api;
public interface BusBuilder {
    IEventBus build();
    static BusBuilder builder() { return IEventBus.Impl::new; }
}
