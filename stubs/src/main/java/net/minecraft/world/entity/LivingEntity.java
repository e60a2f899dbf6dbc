// Stand-in for net.minecraft.world.entity.LivingEntity (Minecraft): health, damage events, item use.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.common.damagesource.*;
import net.neoforged.neoforge.event.entity.living.*;
public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private ItemStack main = ItemStack.EMPTY, off = ItemStack.EMPTY, using = ItemStack.EMPTY;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private float health, lastHurt;
    private int useLeft;
    public int invulnerableTime, deathTime;
    protected LivingEntity(EntityType<? extends LivingEntity> t, Level l) { super(t, l); health = getMaxHealth(); }
    public double getAttributeValue(Holder<Attribute> a) { AttributeSupplier s = DefaultAttributes.getSupplier(getType()); return s == null ? a.value().getDefaultValue() : s.getValue(a); }
    public float getHealth() { return health; }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public void setHealth(float h) { health = Math.max(0, Math.min(getMaxHealth(), h)); }
    public boolean isAlive() { return super.isAlive() && health > 0; }
    protected boolean isInvulnerableTo(ServerLevel l, DamageSource s) { return false; }
    public boolean canAttack(LivingEntity t) { return t.isAlive() && !t.isSpectator() && !(t instanceof Player p && p.isCreative()); }
    public boolean hurtServer(ServerLevel l, DamageSource s, float amount) {
        if (!isAlive() || isInvulnerableTo(l, s)) return false;
        DamageContainer c = new DamageContainer(s, amount);
        if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, c)).isCanceled()) return false;
        float dealt = amount = c.getNewDamage();
        if (invulnerableTime > 10 && !s.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            if (amount <= lastHurt) return false;
            dealt -= lastHurt;
        } else invulnerableTime = c.getPostAttackInvulnerabilityTicks();
        lastHurt = amount;
        float armor = (float) getAttributeValue(Attributes.ARMOR), tough = (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS);
        // Only armor and toughness reduce the damage here, with no resistance effect, enchantment
        // protection or absorption, unlike Minecraft.
        if (!s.tagged("bypasses_armor")) dealt -= c.setReduction(DamageContainer.Reduction.ARMOR, dealt * Math.max(armor / 5, Math.min(20, armor - dealt / (2 + tough / 4))) / 25);
        setHealth(health - Math.max(0, dealt));
        if (health <= 0) die(s);
        return true;
    }
    public void die(DamageSource s) { if (deathTime == 0 && level() instanceof ServerLevel l) { deathTime = 1; dropCustomDeathLoot(l, s, s.getEntity() instanceof Player); } }
    protected void dropCustomDeathLoot(ServerLevel l, DamageSource s, boolean r) {}
    public ItemEntity drop(ItemStack stack, boolean randomly, boolean includeThrower) {
        // Both flags are ignored and the stack is placed with no thrower and no throw motion,
        // unlike Minecraft, which records the thrower and gives the item a velocity.
        ItemEntity e = new ItemEntity(level(), getX(), getY() + getBbHeight() / 2, getZ(), stack);
        level().addFreshEntity(e);
        return e;
    }
    public void heal(float amount) {
        LivingHealEvent e = NeoForge.EVENT_BUS.post(new LivingHealEvent(this, amount));
        if (!e.isCanceled() && e.getAmount() > 0 && health > 0) setHealth(health + e.getAmount());
    }
    public boolean addEffect(MobEffectInstance i) {
        if (NeoForge.EVENT_BUS.post(new MobEffectEvent.Applicable(this, i)).getResult() == MobEffectEvent.Applicable.Result.DO_NOT_APPLY) return false;
        // A second instance of an effect the entity already has replaces the first outright,
        // unlike Minecraft, which merges them by amplifier and duration.
        effects.put(i.getEffect().value(), i);
        return true;
    }
    public boolean hasEffect(Holder<MobEffect> e) { return effects.containsKey(e.value()); }
    public ItemStack getItemInHand(InteractionHand h) { return h == InteractionHand.MAIN_HAND ? getMainHandItem() : off; }
    public void setItemInHand(InteractionHand h, ItemStack s) { if (h == InteractionHand.MAIN_HAND) main = s; else off = s; }
    public ItemStack getMainHandItem() { return main; }
    public void startUsingItem(InteractionHand h) {
        ItemStack s = getItemInHand(h);
        if (!s.isEmpty() && !isUsingItem()) { using = s; usedHand = h; useLeft = s.getItem().getUseDuration(s, this); }
    }
    public boolean isUsingItem() { return !using.isEmpty(); }
    public InteractionHand getUsedItemHand() { return usedHand; }
    public ItemStack getUseItem() { return using; }
    public int getTicksUsingItem() { return isUsingItem() ? using.getItem().getUseDuration(using, this) - useLeft : 0; }
    public float getTicksUsingItem(float p) { return isUsingItem() ? getTicksUsingItem() + p : 0; }
    public void stopUsingItem() { using = ItemStack.EMPTY; useLeft = 0; }
    public void releaseUsingItem() { if (isUsingItem()) using.getItem().releaseUsing(using, level(), this, useLeft); stopUsingItem(); }
    /**
     * Empty here for both overloads, unlike Minecraft, which starts the arm-swing animation.
     */
    public void swing(InteractionHand h) {}
    public void swing(InteractionHand h, boolean u) {}
    public void tick() {
        super.tick();
        if (invulnerableTime > 0) invulnerableTime--;
        effects.values().removeIf(e -> !e.tick());
        // When the use time runs out, this stub calls the item's releaseUsing, unlike Minecraft,
        // which calls finishUsingItem to complete the use.
        if (isUsingItem() && getItemInHand(usedHand).getItem() != using.getItem()) stopUsingItem();
        else if (isUsingItem() && --useLeft <= 0) releaseUsingItem();
        if (health <= 0 && ++deathTime >= 20 && !(this instanceof Player)) discard();
    }
}
