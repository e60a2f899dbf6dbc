// Stand-in for mezz.jei.api.IModPlugin (JEI): a mod's plugin.
package mezz.jei.api;
import mezz.jei.api.registration.*;
public interface IModPlugin {
    net.minecraft.resources.Identifier getPluginUid();
    default void registerCategories(IRecipeCategoryRegistration r) {}
    default void registerRecipes(IRecipeRegistration r) {}
    default void registerRecipeCatalysts(IRecipeCatalystRegistration r) {}
}
