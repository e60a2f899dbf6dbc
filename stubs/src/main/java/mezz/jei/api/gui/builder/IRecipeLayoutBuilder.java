// Stand-in for mezz.jei.api.gui.builder.IRecipeLayoutBuilder (JEI): places slots.
package mezz.jei.api.gui.builder;
public interface IRecipeLayoutBuilder {
    IRecipeSlotBuilder addInputSlot(int x, int y);
    IRecipeSlotBuilder addOutputSlot(int x, int y);
}
