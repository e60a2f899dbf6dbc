// Stand-in for net.minecraft.world.entity.Mob (Minecraft): goals, navigation, target, home.
package net.minecraft.world.entity;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    private LivingEntity target;
    private BlockPos home = BlockPos.ZERO;
    private int homeRadius = -1;
    protected Mob(EntityType<? extends Mob> t, Level l) { super(t, l); registerGoals(); }
    public static AttributeSupplier.Builder createMobAttributes() { return AttributeSupplier.builder().add(Attributes.FOLLOW_RANGE, 16); }
    protected void registerGoals() {}
    public PathNavigation getNavigation() { return navigation; }
    public LookControl getLookControl() { return lookControl; }
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity t) { target = t; }
    /**
     * Empty here, unlike Minecraft, which stores an aggressive flag on the mob.
     */
    public void setAggressive(boolean a) {}
    public boolean hasHome() { return homeRadius != -1; }
    public BlockPos getHomePosition() { return home; }
    public void setHomeTo(BlockPos p, int r) { home = p; homeRadius = r; }
    public boolean isWithinHome(BlockPos p) { return !hasHome() || home.distSqr(p) < (double) homeRadius * homeRadius; }
    /**
     * Deals only the attack damage attribute, with no knockback, enchantment or fire effects,
     * unlike Minecraft.
     */
    public boolean doHurtTarget(ServerLevel l, Entity t) { swing(InteractionHand.MAIN_HAND); return t.hurtServer(l, damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)); }
    protected InteractionResult mobInteract(Player p, InteractionHand h) { return InteractionResult.PASS; }
    public InteractionResult interact(Player p, InteractionHand h) { return isAlive() ? mobInteract(p, h) : InteractionResult.PASS; }
    public void tick() {
        super.tick();
        if (level().isClientSide() || !isAlive()) return;
        goalSelector.tick();
        navigation.tick();
        lookControl.tick();
    }
}
