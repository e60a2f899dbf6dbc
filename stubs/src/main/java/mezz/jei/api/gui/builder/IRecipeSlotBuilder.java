// Stand-in for mezz.jei.api.gui.builder.IRecipeSlotBuilder (JEI): fills a slot.
package mezz.jei.api.gui.builder;
public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder setStandardSlotBackground();
    IRecipeSlotBuilder setOutputSlotBackground();
    IRecipeSlotBuilder add(net.minecraft.world.item.ItemStack s);
    IRecipeSlotBuilder add(net.minecraft.world.item.crafting.Ingredient i);
}
