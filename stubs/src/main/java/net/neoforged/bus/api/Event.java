// Stand-in for net.neoforged.bus.api.Event (NeoForge): base of posted events.
package net.neoforged.bus.api;
public abstract class Event {
    boolean canceled;
}
