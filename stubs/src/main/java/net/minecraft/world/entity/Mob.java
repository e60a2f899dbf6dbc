// Stand-in for net.minecraft.world.entity.Mob (Minecraft): goals, navigation, target, home.
package net.minecraft.world.entity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    private LivingEntity target;
    private boolean aggressive;
    private BlockPos home = BlockPos.ZERO;
    private int homeRadius = -1;
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); registerGoals(); }
    public static AttributeSupplier.Builder createMobAttributes() { return AttributeSupplier.builder().add(Attributes.FOLLOW_RANGE, 16); }
    protected void registerGoals() {}
    public PathNavigation getNavigation() { return navigation; }
    public LookControl getLookControl() { return lookControl; }
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity t) { target = t; }
    public boolean isAggressive() { return aggressive; }
    public void setAggressive(boolean a) { aggressive = a; }
    public boolean hasHome() { return homeRadius != -1; }
    public BlockPos getHomePosition() { return home; }
    public void setHomeTo(BlockPos p, int radius) { home = p; homeRadius = radius; }
    public boolean isWithinHome(BlockPos p) { return !hasHome() || home.distSqr(p) < (double) homeRadius * homeRadius; }
    public boolean doHurtTarget(ServerLevel l, Entity t) { swing(InteractionHand.MAIN_HAND); return t.hurtServer(l, damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)); }
    protected InteractionResult mobInteract(Player p, InteractionHand h) { return InteractionResult.PASS; }
    public InteractionResult interact(Player p, InteractionHand h) { return isAlive() ? mobInteract(p, h) : InteractionResult.PASS; }
    public void tick() {
        super.tick();
        if (level().isClientSide() || !isAlive()) return;
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
        lookControl.tick();
    }
}
