// Stand-in for net.minecraft.world.entity.ai.attributes.Attributes (Minecraft): holders.
package net.minecraft.world.entity.ai.attributes;
import net.minecraft.core.*;
public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = of(20), ATTACK_DAMAGE = of(2), ARMOR = of(0), ARMOR_TOUGHNESS = of(0), ATTACK_KNOCKBACK = of(0),
            KNOCKBACK_RESISTANCE = of(0), MOVEMENT_SPEED = of(0.7), FOLLOW_RANGE = of(32), SCALE = of(1), STEP_HEIGHT = of(0.6);
    private static Holder<Attribute> of(double d) { return Holder.direct(new Attribute(d)); }
}
