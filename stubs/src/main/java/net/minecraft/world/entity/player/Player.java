// Stand-in for net.minecraft.world.entity.player.Player (Minecraft): inventory, menus, messages.
package net.minecraft.world.entity.player;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public abstract class Player extends LivingEntity {
    public final List<Component> messages = new ArrayList<>();
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final PlayerEnderChestContainer enderChest = new PlayerEnderChestContainer();
    private final ItemCooldowns cooldowns = new ItemCooldowns(this);
    public final InventoryMenu inventoryMenu = new InventoryMenu(inventory, true, this);
    public AbstractContainerMenu containerMenu = inventoryMenu;
    public Player(Level level, String name) { super(EntityType.PLAYER, level); this.name = name; uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
    public static AttributeSupplier.Builder createAttributes() { return AttributeSupplier.builder().add(Attributes.ATTACK_DAMAGE, 1).add(Attributes.MOVEMENT_SPEED, 0.1); }
    public double getAttributeValue(Holder<Attribute> a) {
        double v = super.getAttributeValue(a);
        return a.value() != Attributes.ATTACK_DAMAGE.value() || getMainHandItem().isEmpty() ? v : v + getMainHandItem().getItem().getAttackDamage();
    }
    protected boolean isInvulnerableTo(ServerLevel l, DamageSource s) { return (isCreative() || isSpectator()) && !s.is(DamageTypeTags.BYPASSES_INVULNERABILITY); }
    public Component getDisplayName() { return Component.literal(name); }
    public String getScoreboardName() { return name; }
    /**
     * Always false here, unlike Minecraft, which answers from the player's game mode.
     */
    public boolean isCreative() { return false; }
    public Inventory getInventory() { return inventory; }
    public PlayerEnderChestContainer getEnderChestInventory() { return enderChest; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public ItemStack getMainHandItem() { return inventory.getSelectedItem(); }
    public void setItemInHand(InteractionHand h, ItemStack s) { if (h == InteractionHand.MAIN_HAND) inventory.setItem(inventory.getSelectedSlot(), s); else super.setItemInHand(h, s); }
    /**
     * Both chat and overlay messages are only appended to the messages list, unlike Minecraft,
     * which sends them to the player's client.
     */
    public void sendSystemMessage(Component c) { messages.add(c); }
    public void sendOverlayMessage(Component c) { messages.add(c); }
    public OptionalInt openMenu(MenuProvider m) { return openMenu(m, null); }
    public OptionalInt openMenu(MenuProvider m, Consumer<RegistryFriendlyByteBuf> e) { return OptionalInt.empty(); }
    public void closeContainer() { containerMenu.removed(this); containerMenu = inventoryMenu; }
}
