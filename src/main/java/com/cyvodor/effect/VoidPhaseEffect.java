/*
 * A beneficial mob effect whose color the caller picks; it overrides nothing.
 */
package com.cyvodor.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class VoidPhaseEffect extends MobEffect {
	public VoidPhaseEffect(int color) {
		super(MobEffectCategory.BENEFICIAL, color);
	}
}
