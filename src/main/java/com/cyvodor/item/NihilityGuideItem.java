/*
 * An item that opens the guide on the client when used, and reports success on both sides.
 */
package com.cyvodor.item;

import com.cyvodor.client.NihilityGuideClient;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class NihilityGuideItem extends Item {
    public NihilityGuideItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The open call runs only on the logical client; the server side just returns SUCCESS.
        if (level.isClientSide()) {
            NihilityGuideClient.open();
        }
        return InteractionResult.SUCCESS;
    }
}
