// Stand-in for mezz.jei.api.runtime.JeiStandIn (JEI): runs one plugin and keeps what it registered.
package mezz.jei.api.runtime;
import java.util.*;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.*;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.*;
import net.minecraft.world.item.ItemStack;
public class JeiStandIn implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<IRecipeType<?>, List<Object>> recipes = new HashMap<>();
    public final Map<IRecipeType<?>, List<ItemStack>> catalysts = new HashMap<>();
    public static JeiStandIn run(mezz.jei.api.IModPlugin p) {
        var j = new JeiStandIn();
        p.registerCategories(j);
        p.registerRecipes(j);
        p.registerRecipeCatalysts(j);
        return j;
    }
    public void addRecipeCategories(IRecipeCategory<?>... c) { categories.addAll(List.of(c)); }
    public <T> void addRecipes(IRecipeType<T> t, List<T> r) { recipes.computeIfAbsent(t, k -> new ArrayList<>()).addAll(r); }
    public void addCraftingStation(IRecipeType<?> t, ItemStack... s) { catalysts.computeIfAbsent(t, k -> new ArrayList<>()).addAll(List.of(s)); }
    public IJeiHelpers getJeiHelpers() { return this; }
    public IGuiHelper getGuiHelper() { return this; }
    public IDrawable createDrawableItemLike(net.minecraft.world.level.ItemLike i) { return (g, x, y) -> g.item(new ItemStack(i), x, y); }
    public IDrawable getRecipeArrow() { return (g, x, y) -> g.blit(null, net.minecraft.resources.Identifier.parse("jei:recipe_arrow"), x, y, 0, 0, 24, 17, 24, 17); }
}
