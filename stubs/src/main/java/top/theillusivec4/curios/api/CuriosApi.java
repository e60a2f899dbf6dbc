// Stand-in for top.theillusivec4.curios.api.CuriosApi (Curios): each living entity's curio slots, as the curios/entities data gives them.
package top.theillusivec4.curios.api;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
public class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> ALL = new WeakHashMap<>();
    private static Map<EntityType<?>, Set<String>> slotsByType = Map.of();
    /** Stand-in only: the host hands over the slots that the loaded data assigns to each entity type. */
    public static void setSlots(Map<EntityType<?>, Set<String>> slots) { slotsByType = slots; }
    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity e) {
        Map<String, ItemStack> slots = new HashMap<>();
        // Never empty here, even for entities without slots; Curios gives empty then.
        return Optional.of(ALL.computeIfAbsent(e, k -> new ICuriosItemHandler() {
            public boolean isEquipped(Item i) { return slots.values().stream().anyMatch(s -> s.is(i)); }
            public void setEquippedCurio(String id, int index, ItemStack s) {
                TagKey<Item> tag = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("curios", id));
                if (slotsByType.getOrDefault(e.getType(), Set.of()).contains(id) && BuiltInRegistries.ITEM.wrapAsHolder(s.getItem()).is(tag)) slots.put(id + index, s);
            }
        }));
    }
}
