/*
 * Registers the transport core block entity type, built from its constructor and tied to the
 * transport core block only. Nothing is created until register(bus) attaches the deferred register
 * to the mod event bus.
 */
package com.cyvodor.init;

import com.cyvodor.blockentity.NihilityTransportCoreBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    private ModBlockEntities() {}

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "cyvodor");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<NihilityTransportCoreBlockEntity>>
            NIHILITY_TRANSPORT_CORE = BLOCK_ENTITIES.register("nihility_transport_core",
                    () -> new BlockEntityType<>(NihilityTransportCoreBlockEntity::new,
                            ModBlocks.NIHILITY_TRANSPORT_CORE.get()));

    public static void register(IEventBus bus) {
        BLOCK_ENTITIES.register(bus);
    }
}
