// Stand-in for net.minecraft.world.item.crafting.RecipeSerializer (Minecraft): recipe codecs.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
/**
 * Record pairing both codecs.
 */
public record RecipeSerializer<T extends Recipe<?>>(MapCodec<T> codec, StreamCodec<RegistryFriendlyByteBuf, T> streamCodec) {}
