// Stand-in for net.neoforged.fml.ModList (NeoForge): which mods are loaded (set by the host).
package net.neoforged.fml;
import java.util.Set;
public final class ModList {
    private static Set<String> loaded = Set.of();
    public static ModList get() { return new ModList(); }
    public static void setLoaded(Set<String> modIds) { loaded = Set.copyOf(modIds); }
    public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
