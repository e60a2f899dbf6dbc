// Stand-in for mezz.jei.api.registration.IRecipeCatalystRegistration (JEI): takes stations.
package mezz.jei.api.registration;
public interface IRecipeCatalystRegistration {
    void addCraftingStation(mezz.jei.api.recipe.types.IRecipeType<?> t, net.minecraft.world.item.ItemStack... s);
}
