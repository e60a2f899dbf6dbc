/*
 * Registers two blocks, a plain altar and the transport core, through one deferred register. Each
 * block gets default properties that carry its own registry key.
 */
package com.cyvodor.init;

import com.cyvodor.block.NihilityTransportCoreBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    private ModBlocks() {}

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "cyvodor");

    public static final DeferredHolder<Block, Block> NIHILITY_ALTAR = BLOCKS.register("nihility_altar",
            id -> new Block(props(id)));
    public static final DeferredHolder<Block, NihilityTransportCoreBlock> NIHILITY_TRANSPORT_CORE =
            BLOCKS.register("nihility_transport_core",
                    id -> new NihilityTransportCoreBlock(props(id)));

    /**
     * The register call passes each block's id, and it becomes the properties' block resource key;
     * no strength, sound or other settings are added.
     */
    private static BlockBehaviour.Properties props(Identifier id) {
        return BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, id));
    }

    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
