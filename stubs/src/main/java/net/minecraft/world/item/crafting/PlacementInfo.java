// Stand-in for net.minecraft.world.item.crafting.PlacementInfo (Minecraft): placement.
package net.minecraft.world.item.crafting;
public record PlacementInfo(java.util.List<Ingredient> ingredients) {
    public static PlacementInfo create(Ingredient i) { return new PlacementInfo(java.util.List.of(i)); }
}
