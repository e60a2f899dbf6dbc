// Stand-in for net.minecraft.world.entity.ai.attributes.DefaultAttributes (Minecraft): supplier per type.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> MAP = new HashMap<>(Map.of(EntityType.PLAYER, Player.createAttributes().build()));
    public static AttributeSupplier getSupplier(EntityType<?> t) { return MAP.get(t); }
    public static void put(EntityType<?> t, AttributeSupplier s) { MAP.put(t, s); }
}
