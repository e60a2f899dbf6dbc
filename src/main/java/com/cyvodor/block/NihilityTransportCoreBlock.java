/*
 * Block that hosts the transport core block entity. It creates that entity, gives it a ticker on
 * the server only, and opens the entity's menu when a player uses the block with an empty hand.
 */
package com.cyvodor.block;

import com.cyvodor.blockentity.NihilityTransportCoreBlockEntity;
import com.cyvodor.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class NihilityTransportCoreBlock extends Block implements EntityBlock {
    public NihilityTransportCoreBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new NihilityTransportCoreBlockEntity(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker on the client or for any other entity type. The double cast is needed because
        // Java cannot prove the generic T is the core type; the type check above makes it hold.
        return level.isClientSide() || type != ModBlockEntities.NIHILITY_TRANSPORT_CORE.get() ? null
                : (BlockEntityTicker<T>) (BlockEntityTicker<NihilityTransportCoreBlockEntity>) NihilityTransportCoreBlockEntity::serverTick;
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The menu opens server-side only, and the block entity itself serves as the MenuProvider.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof NihilityTransportCoreBlockEntity core) {
            player.openMenu(core);
        }
        // SUCCESS is returned on both sides, even when no core entity is present, so the
        // interaction counts as handled.
        return InteractionResult.SUCCESS;
    }
}
