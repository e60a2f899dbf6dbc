// Stand-in for net.minecraft.world.inventory.ContainerInput (Minecraft): click kinds.
package net.minecraft.world.inventory;
public enum ContainerInput { PICKUP, QUICK_MOVE }
