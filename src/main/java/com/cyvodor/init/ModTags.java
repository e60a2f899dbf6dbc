/*
 * Declares the entity type tag key cyvodor:action_interrupt_immune; which types belong to it comes
 * from tag data, not from this code.
 */
package com.cyvodor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public final class ModTags {
    private ModTags() {}

    /**
     * Groups tag keys by registry, so this class holds entity type tags only.
     */
    public static final class EntityTypes {
        private EntityTypes() {}

        public static final TagKey<EntityType<?>> ACTION_INTERRUPT_IMMUNE = TagKey.create(Registries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("cyvodor", "action_interrupt_immune"));
    }
}
