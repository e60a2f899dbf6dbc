// Stand-in for net.minecraft.world.MenuProvider (Minecraft): titled menu factory.
package net.minecraft.world;
import net.minecraft.network.chat.*;
import net.minecraft.world.inventory.*;
public interface MenuProvider extends MenuConstructor {
    Component getDisplayName();
}
