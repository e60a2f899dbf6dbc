// Stand-in for net.neoforged.neoforge.client.event.RenderHandEvent (NeoForge): a first-person hand to render.
package net.neoforged.neoforge.client.event;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
public class RenderHandEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
    private final InteractionHand hand;
    private final PoseStack pose;
    private final float partialTick;
    private final ItemStack stack;
    public RenderHandEvent(InteractionHand h, PoseStack p, float pt, ItemStack s) { hand = h; pose = p; partialTick = pt; stack = s; }
    public InteractionHand getHand() { return hand; }
    public PoseStack getPoseStack() { return pose; }
    public float getPartialTick() { return partialTick; }
    public ItemStack getItemStack() { return stack; }
}
