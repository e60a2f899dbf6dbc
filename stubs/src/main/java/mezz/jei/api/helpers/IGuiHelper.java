// Stand-in for mezz.jei.api.helpers.IGuiHelper (JEI): makes drawables.
package mezz.jei.api.helpers;
public interface IGuiHelper {
    mezz.jei.api.gui.drawable.IDrawable createDrawableItemLike(net.minecraft.world.level.ItemLike i);
    mezz.jei.api.gui.drawable.IDrawable getRecipeArrow();
}
