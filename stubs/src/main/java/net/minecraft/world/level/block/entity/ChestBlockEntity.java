// Stand-in for net.minecraft.world.level.block.entity.ChestBlockEntity (Minecraft): 27 slots.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
public class ChestBlockEntity extends BlockEntity implements Container {
    private final SimpleContainer items = new SimpleContainer(27);
    public ChestBlockEntity(BlockPos p, BlockState s) { super(BlockEntityType.CHEST, p, s); }
    public int getContainerSize() { return 27; }
    public ItemStack getItem(int i) { return items.getItem(i); }
    public void setItem(int i, ItemStack s) { items.setItem(i, s); }
}
