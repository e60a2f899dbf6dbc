// Stand-in for mezz.jei.api.recipe.types.IRecipeHolderType (JEI): a type over a vanilla recipe type.
package mezz.jei.api.recipe.types;
import java.util.function.Supplier;
import net.minecraft.world.item.crafting.*;
public interface IRecipeHolderType<R extends Recipe<?>> extends IRecipeType<RecipeHolder<R>> {
    static <R extends Recipe<?>> Supplier<IRecipeHolderType<R>> createDeferred(Supplier<? extends RecipeType<R>> v) { return () -> new Of<>(v.get()); }
    record Of<R extends Recipe<?>>(RecipeType<R> getVanillaRecipeType) implements IRecipeHolderType<R> {
        public net.minecraft.resources.Identifier getUid() { return net.minecraft.core.registries.BuiltInRegistries.RECIPE_TYPE.getKey(getVanillaRecipeType); }
    }
}
