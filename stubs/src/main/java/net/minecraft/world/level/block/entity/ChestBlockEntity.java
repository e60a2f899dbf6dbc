// Stand-in for net.minecraft.world.level.block.entity.ChestBlockEntity (Minecraft): 27 slots.
package net.minecraft.world.level.block.entity;
import net.minecraft.world.item.ItemStack;
public class ChestBlockEntity extends BlockEntity implements net.minecraft.world.Container {
    private final net.minecraft.world.SimpleContainer items = new net.minecraft.world.SimpleContainer(27);
    public ChestBlockEntity(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState s) { super(BlockEntityType.CHEST, pos, s); }
    public int getContainerSize() { return 27; }
    public ItemStack getItem(int i) { return items.getItem(i); }
    public void setItem(int i, ItemStack s) { items.setItem(i, s); }
}
