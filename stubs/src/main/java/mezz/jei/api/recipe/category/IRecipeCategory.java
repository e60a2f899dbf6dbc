// Stand-in for mezz.jei.api.recipe.category.IRecipeCategory (JEI): lays out and draws recipes.
package mezz.jei.api.recipe.category;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
public interface IRecipeCategory<T> {
    mezz.jei.api.recipe.types.IRecipeType<T> getRecipeType();
    net.minecraft.network.chat.Component getTitle();
    int getWidth();
    int getHeight();
    IDrawable getIcon();
    void setRecipe(IRecipeLayoutBuilder b, T recipe, mezz.jei.api.recipe.IFocusGroup focuses);
    default void draw(T recipe, mezz.jei.api.gui.ingredient.IRecipeSlotsView v, net.minecraft.client.gui.GuiGraphicsExtractor g, double mx, double my) {}
}
