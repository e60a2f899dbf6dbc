/*
 * Starts the mod in the ExampleHost harness and checks the result of loading in one pass: the
 * entry counts under the "cyvodor" namespace in nine built-in registries, the max health of the
 * four nihility creatures, two network payloads, the mod's single config spec and 19 events
 * listened on the NeoForge bus.
 */
package com.cyvodor;

import static net.minecraft.core.registries.BuiltInRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;
import standin.ExampleHost;

class StartTest {
    /**
     * Counts only ids in the "cyvodor" namespace, so vanilla entries in the same registry are not
     * included.
     */
    private static long n(Registry<?> r) {
        return r.keySet().stream().filter(id -> id.getNamespace().equals("cyvodor")).count();
    }

    @Test
    void loadingRegistersEverything() {
        var game = ExampleHost.start();
        assertEquals(List.of(9L, 2L, 1L, 4L, 3L, 5L, 1L, 1L, 1L), Stream.of(ITEM, BLOCK, BLOCK_ENTITY_TYPE, ENTITY_TYPE, MENU,
                PARTICLE_TYPE, MOB_EFFECT, RECIPE_TYPE, RECIPE_SERIALIZER).map(StartTest::n).toList());
        // Each creature is created from its "nihility_" entity type in the test level, and its max
        // health is read; the cast requires each type to make a LivingEntity.
        assertEquals(List.of(36F, 54F, 82F, 150F), Stream.of("follower", "envoy", "grand_envoy", "saint").map(c -> ((LivingEntity) ENTITY_TYPE
                .getValue(Identifier.fromNamespaceAndPath("cyvodor", "nihility_" + c)).create(game.level)).getMaxHealth()).toList());
        assertEquals(2, PayloadRegistrar.registered().size());
        assertEquals(List.of(com.cyvodor.config.ModConfig.SPEC), List.copyOf(game.container.configs.values()));
        assertEquals(19, ((IEventBus.Impl) NeoForge.EVENT_BUS).listenedEvents().size());
    }
}
