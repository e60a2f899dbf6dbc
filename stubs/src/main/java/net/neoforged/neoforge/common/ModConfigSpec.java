// Stand-in for net.neoforged.neoforge.common.ModConfigSpec (NeoForge): config values at their defaults (no file).
package net.neoforged.neoforge.common;
import net.neoforged.fml.config.IConfigSpec;
public final class ModConfigSpec implements IConfigSpec {
    public static class Builder {
        public Builder comment(String... lines) { return this; }
        public Builder push(String path) { return this; }
        public IntValue defineInRange(String path, int def, int min, int max) { return new IntValue(def, min, max); }
        public ModConfigSpec build() { return new ModConfigSpec(); }
    }
    public static class IntValue {
        private final int def, min, max;
        private int value;
        IntValue(int def, int m, int a) { this.def = value = def; min = m; max = a; }
        public Integer get() { return value; }
        /**
         * Out-of-range values become the default here; NeoForge's set stores the value without
         * this check.
         */
        public void set(int v) { value = v < min || v > max ? def : v; }
    }
}
