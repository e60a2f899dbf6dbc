// Stand-in for net.minecraft.world.InteractionHand (Minecraft): hands.
package net.minecraft.world;
public enum InteractionHand { MAIN_HAND, OFF_HAND }
