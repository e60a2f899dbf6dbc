// Stand-in for net.minecraft.world.InteractionResult (Minecraft): use outcomes.
package net.minecraft.world;
public enum InteractionResult { SUCCESS, SUCCESS_SERVER, CONSUME, FAIL, PASS }
