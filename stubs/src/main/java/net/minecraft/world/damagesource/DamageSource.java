// Stand-in for net.minecraft.world.damagesource.DamageSource (Minecraft): tags by type id.
package net.minecraft.world.damagesource;
import java.util.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
public record DamageSource(DamageType type, Entity getDirectEntity, Entity getEntity) {
    /**
     * Tags come from this fixed table, not loaded tag data.
     */
    private static final Map<String, Set<String>> TAGS = Map.of("bypasses_invulnerability", Set.of("out_of_world"),
            "bypasses_armor", Set.of("out_of_world", "magic", "indirect_magic"), "is_projectile", Set.of("thrown"));
    public boolean is(TagKey<DamageType> t) { return tagged(t.location().getPath()); }
    public boolean tagged(String t) { return TAGS.getOrDefault(t, Set.of()).contains(type.msgId()); }
}
