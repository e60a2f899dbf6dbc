// Stand-in for top.theillusivec4.curios.api.CuriosApi (Curios): each living entity's curio slots.
package top.theillusivec4.curios.api;
import java.util.*;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import net.minecraft.world.entity.LivingEntity;
public class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> ALL = new WeakHashMap<>();
    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity e) {
        Map<String, ItemStack> slots = new HashMap<>();
        return Optional.of(ALL.computeIfAbsent(e, k -> new ICuriosItemHandler() {
            public boolean isEquipped(Item i) { return slots.values().stream().anyMatch(s -> s.is(i)); }
            public void setEquippedCurio(String id, int index, ItemStack s) { slots.put(id + index, s); }
        }));
    }
}
