/*
 * Tells whether a player currently has the void phase effect.
 */
package com.cyvodor.effect;

import com.cyvodor.init.ModEffects;

import net.minecraft.world.entity.player.Player;

public final class VoidPhaseEvents {
	private VoidPhaseEvents() {
	}

	public static boolean hasFullPhase(Player player) {
		return player.hasEffect(ModEffects.VOID_PHASE);
	}
}
