// Stand-in for net.minecraft.world.item.component.TooltipDisplay (Minecraft): tooltip display.
package net.minecraft.world.item.component;
public record TooltipDisplay(boolean hideTooltip) {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay(false);
}
