// Stand-in for net.neoforged.fml.config.ModConfig (NeoForge): config kinds.
package net.neoforged.fml.config;
public final class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER, STARTUP }
}
