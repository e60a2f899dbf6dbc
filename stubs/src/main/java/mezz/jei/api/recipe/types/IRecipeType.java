// Stand-in for mezz.jei.api.recipe.types.IRecipeType (JEI): a kind of recipe.
package mezz.jei.api.recipe.types;
public interface IRecipeType<T> {
    net.minecraft.resources.Identifier getUid();
}
