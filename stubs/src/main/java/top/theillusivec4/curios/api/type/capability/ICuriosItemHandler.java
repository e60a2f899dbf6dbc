// Stand-in for top.theillusivec4.curios.api.type.capability.ICuriosItemHandler (Curios): an entity's curio slots.
package top.theillusivec4.curios.api.type.capability;
import net.minecraft.world.item.*;
public interface ICuriosItemHandler {
    boolean isEquipped(Item i);
    void setEquippedCurio(String slot, int index, ItemStack s);
}
