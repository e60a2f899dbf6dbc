// Stand-in for net.neoforged.neoforge.common.NeoForge (NeoForge): the game event bus.
package net.neoforged.neoforge.common;
import net.neoforged.bus.api.*;
public final class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
