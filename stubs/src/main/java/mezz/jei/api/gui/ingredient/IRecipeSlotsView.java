// Stand-in for mezz.jei.api.gui.ingredient.IRecipeSlotsView (JEI): a drawn recipe's slots.
package mezz.jei.api.gui.ingredient;
public interface IRecipeSlotsView {}
