// Stand-in for mezz.jei.api.helpers.IJeiHelpers (JEI): JEI's helpers.
package mezz.jei.api.helpers;
public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
