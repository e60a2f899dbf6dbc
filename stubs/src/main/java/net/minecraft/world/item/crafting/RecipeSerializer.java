// Stand-in for net.minecraft.world.item.crafting.RecipeSerializer (Minecraft): recipe codecs.
package net.minecraft.world.item.crafting;
import net.minecraft.network.RegistryFriendlyByteBuf;
public record RecipeSerializer<T extends Recipe<?>>(com.mojang.serialization.MapCodec<T> codec,
        net.minecraft.network.codec.StreamCodec<RegistryFriendlyByteBuf, T> streamCodec) {}
