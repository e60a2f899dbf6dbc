/*
 * Registers four creature entity types through one helper. Each is in MobCategory.CREATURE with
 * its own hitbox, and the width and height grow down the list: 0.6 by 1.8, 0.7 by 2.0, 0.8 by 2.3
 * and 0.9 by 2.6 blocks.
 */
package com.cyvodor.init;

import com.cyvodor.entity.NihilityEnvoy;
import com.cyvodor.entity.NihilityFollower;
import com.cyvodor.entity.NihilityGrandEnvoy;
import com.cyvodor.entity.NihilitySaint;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEntities {
    private ModEntities() {}

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "cyvodor");

    public static final DeferredHolder<EntityType<?>, EntityType<NihilityFollower>> NIHILITY_FOLLOWER =
            creature("nihility_follower", NihilityFollower::new, 0.6F, 1.8F);
    public static final DeferredHolder<EntityType<?>, EntityType<NihilityEnvoy>> NIHILITY_ENVOY =
            creature("nihility_envoy", NihilityEnvoy::new, 0.7F, 2.0F);
    public static final DeferredHolder<EntityType<?>, EntityType<NihilityGrandEnvoy>> NIHILITY_GRAND_ENVOY =
            creature("nihility_grand_envoy", NihilityGrandEnvoy::new, 0.8F, 2.3F);
    public static final DeferredHolder<EntityType<?>, EntityType<NihilitySaint>> NIHILITY_SAINT =
            creature("nihility_saint", NihilitySaint::new, 0.9F, 2.6F);

    /**
     * Builds each type from the entity constructor, the CREATURE category and the given size,
     * keyed by the id the deferred register passes in.
     */
    private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> creature(
            String name, EntityType.EntityFactory<T> factory, float width, float height) {
        return ENTITY_TYPES.register(name, id -> EntityType.Builder.of(factory, MobCategory.CREATURE)
                .sized(width, height)
                .build(ResourceKey.create(Registries.ENTITY_TYPE, id)));
    }

    public static void register(IEventBus bus) {
        ENTITY_TYPES.register(bus);
    }
}
