/*
 * A one-constant enum holding a translation key and two text styles. line() gives the translated
 * key in the main color, and detailStyle() hands out the second style for callers to use on detail
 * text.
 */
package com.cyvodor.item;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public enum NihilityAspect {
    NIHILITY("aspect.cyvodor.nihility", ChatFormatting.DARK_PURPLE, ChatFormatting.LIGHT_PURPLE);

    private final String key;
    private final ChatFormatting color;
    private final ChatFormatting detail;

    NihilityAspect(String key, ChatFormatting color, ChatFormatting detail) {
        this.key = key;
        this.color = color;
        this.detail = detail;
    }

    public MutableComponent line() {
        return Component.translatable(key).withStyle(color);
    }

    public ChatFormatting detailStyle() {
        return detail;
    }
}
