// Stand-in for net.minecraft.world.MenuProvider (Minecraft): titled menu factory.
package net.minecraft.world;
public interface MenuProvider extends net.minecraft.world.inventory.MenuConstructor {
    net.minecraft.network.chat.Component getDisplayName();
}
