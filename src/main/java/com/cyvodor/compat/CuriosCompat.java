/*
 * Reports whether a player has the trader seal equipped in a Curios slot, and gives false whenever
 * Curios is not loaded.
 */
package com.cyvodor.compat;

import com.cyvodor.init.ModItems;

import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModList;
import top.theillusivec4.curios.api.CuriosApi;

public final class CuriosCompat {
    private CuriosCompat() {}

    public static boolean hasTraderSeal(Player player) {
        // The && stops before equipped when Curios is absent.
        return ModList.get().isLoaded("curios") && equipped(player);
    }

    // Curios classes are only touched when Curios is loaded
    private static boolean equipped(Player player) {
        // A player with no Curios inventory, which is an empty Optional, counts as not wearing the
        // seal.
        return CuriosApi.getCuriosInventory(player)
                .map(handler -> handler.isEquipped(ModItems.TRADER_SEAL.get()))
                .orElse(false);
    }
}
