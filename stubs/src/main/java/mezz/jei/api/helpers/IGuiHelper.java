// Stand-in for mezz.jei.api.helpers.IGuiHelper (JEI): makes drawables.
package mezz.jei.api.helpers;
import mezz.jei.api.gui.drawable.IDrawable;
public interface IGuiHelper {
    IDrawable createDrawableItemLike(net.minecraft.world.level.ItemLike i);
    IDrawable getRecipeArrow();
}
