// Stand-in for mezz.jei.api.recipe.IFocusGroup (JEI): what is looked up.
package mezz.jei.api.recipe;
public interface IFocusGroup {}
