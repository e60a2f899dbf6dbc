// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeSupplier (Minecraft): base values.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.core.*;
public class AttributeSupplier {
    private final Map<Attribute, Double> values;
    private AttributeSupplier(Map<Attribute, Double> v) { values = v; }
    /**
     * An attribute missing from the map falls back to its default value here, unlike Minecraft,
     * which throws.
     */
    public double getValue(Holder<Attribute> a) { return values.getOrDefault(a.value(), a.value().getDefaultValue()); }
    public static Builder builder() { return new Builder(); }
    public static class Builder {
        private final Map<Attribute, Double> values = new HashMap<>();
        public Builder add(Holder<Attribute> a, double v) { values.put(a.value(), v); return this; }
        public AttributeSupplier build() { return new AttributeSupplier(Map.copyOf(values)); }
    }
}
