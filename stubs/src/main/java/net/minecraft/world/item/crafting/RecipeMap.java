// Stand-in for net.minecraft.world.item.crafting.RecipeMap (Minecraft): recipes by type.
package net.minecraft.world.item.crafting;
import java.util.*;
/**
 * Plain list of holders that byType filters by reference on every call.
 */
public final class RecipeMap {
    private final List<RecipeHolder<?>> values = new ArrayList<>();
    public static RecipeMap create(Iterable<RecipeHolder<?>> l) { RecipeMap m = new RecipeMap(); l.forEach(m.values::add); return m; }
    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> Collection<RecipeHolder<T>> byType(RecipeType<T> type) {
        return values.stream().filter(h -> h.value().getType() == type).map(h -> (RecipeHolder<T>) h).toList();
    }
    public Collection<RecipeHolder<?>> values() { return values; }
}
