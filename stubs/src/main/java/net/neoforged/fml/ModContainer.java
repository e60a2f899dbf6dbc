// Stand-in for net.neoforged.fml.ModContainer (NeoForge): a loaded mod and its configs.
package net.neoforged.fml;
import java.util.*;
import net.neoforged.fml.config.*;
public class ModContainer {
    private final String modId;
    public final Map<ModConfig.Type, IConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);
    public ModContainer(String m) { modId = m; }
    public void registerConfig(ModConfig.Type type, IConfigSpec spec) { configs.put(type, spec); }
}
