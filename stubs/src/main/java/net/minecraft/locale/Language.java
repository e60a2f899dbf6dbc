// Stand-in for net.minecraft.locale.Language (Minecraft): the loaded translations.
package net.minecraft.locale;
import java.util.*;
public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> table = new HashMap<>();
    public static Language getInstance() { return INSTANCE; }
    /**
     * Takes a map and refills the one shared instance; Minecraft's inject takes a whole Language.
     */
    public static void inject(Map<String, String> entries) { INSTANCE.table.clear(); INSTANCE.table.putAll(entries); }
    public String getOrDefault(String key) { return table.getOrDefault(key, key); }
}
