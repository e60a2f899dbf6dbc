// Stand-in for net.minecraft.world.entity.ai.attributes.Attribute (Minecraft): default value.
package net.minecraft.world.entity.ai.attributes;
public class Attribute {
    private final double defaultValue;
    public Attribute(double d) { defaultValue = d; }
    public double getDefaultValue() { return defaultValue; }
}
