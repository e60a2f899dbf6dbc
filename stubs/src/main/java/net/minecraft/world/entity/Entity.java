// Stand-in for net.minecraft.world.entity.Entity (Minecraft): position, simple physics, saving.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
public abstract class Entity {
    private static int ids;
    private static final DamageSources SOURCES = new DamageSources();
    private final int id = ++ids;
    /**
     * Every entity's random source starts from the same fixed seed here, so runs repeat exactly,
     * unlike Minecraft, which seeds each entity's source unpredictably.
     */
    private final RandomSource random = RandomSource.create(42L);
    private final EntityType<?> type;
    private final Level level;
    protected UUID uuid = UUID.randomUUID();
    public RandomSource getRandom() { return random; }
    private Vec3 pos = Vec3.ZERO, motion = Vec3.ZERO;
    private float yRot, xRot;
    private boolean removed;
    private CompoundTag data;
    protected final SynchedEntityData entityData;
    public boolean hurtMarked;
    public int tickCount;
    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder b = new SynchedEntityData.Builder(this);
        defineSynchedData(b);
        entityData = b.build();
    }
    protected void defineSynchedData(SynchedEntityData.Builder b) {}
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public EntityType<?> getType() { return type; }
    public Vec3 position() { return pos; }
    public double getX() { return pos.x; }
    public double getY() { return pos.y; }
    public double getZ() { return pos.z; }
    public Vec3 getEyePosition() { return pos.add(0, getBbHeight() * 0.85, 0); }
    public BlockPos blockPosition() { return BlockPos.containing(pos); }
    public void setPos(double x, double y, double z) { pos = new Vec3(x, y, z); }
    public void setPos(Vec3 p) { pos = p; }
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }
    public AABB getBoundingBox() { double w = getBbWidth() / 2; return new AABB(pos.x - w, pos.y, pos.z - w, pos.x + w, pos.y + getBbHeight(), pos.z + w); }
    public Vec3 getDeltaMovement() { return motion; }
    public void setDeltaMovement(Vec3 v) { motion = v; }
    public void setDeltaMovement(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public void push(double x, double y, double z) { motion = motion.add(x, y, z); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float r) { yRot = r; }
    public void setXRot(float r) { xRot = r; }
    public Vec3 getLookAngle() {
        double p = Math.toRadians(xRot), y = Math.toRadians(-yRot);
        return new Vec3(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }
    public double distanceToSqr(Vec3 v) { return pos.distanceToSqr(v); }
    public double distanceToSqr(Entity e) { return pos.distanceToSqr(e.pos); }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
    public boolean isSpectator() { return false; }
    public boolean isPickable() { return false; }
    /**
     * Always false here, unlike Minecraft, which compares the two entities' scoreboard teams.
     */
    public boolean isAlliedTo(Entity e) { return false; }
    /**
     * This method and the next two have empty bodies here, unlike Minecraft, which sets the sprint
     * flag, puts out fire and zeroes the fall distance.
     */
    public void setSprinting(boolean s) {}
    public void clearFire() {}
    public void resetFallDistance() {}
    public CompoundTag getPersistentData() { return data == null ? data = new CompoundTag() : data; }
    public Component getDisplayName() { return Component.translatable(type.getDescriptionId()); }
    public DamageSources damageSources() { return SOURCES; }
    public boolean hurtServer(ServerLevel l, DamageSource s, float a) { return false; }
    public InteractionResult interact(Player p, InteractionHand h) { return InteractionResult.PASS; }
    public void tick() {
        tickCount++;
        double dx = motion.x, dy = motion.y, dz = motion.z, land;
        AABB b = getBoundingBox();
        if (dy != 0 && !free(b, 0, dy, 0)) dy = dy < 0 && free(b, 0, land = Math.floor(b.minY + dy) + 1 - b.minY, 0) ? land : 0;
        if (dx != 0 && !free(b, dx, dy, 0)) dx = 0;
        if (dz != 0 && !free(b, dx, dy, dz)) dz = 0;
        pos = pos.add(dx, dy, dz);
        boolean ground = !free(getBoundingBox(), 0, -1e-3, 0);
        double drag = ground ? 0.546 : 0.91;
        motion = new Vec3(dx * drag, ground ? 0 : (motion.y - 0.08) * 0.98, dz * drag);
    }
    private boolean free(AABB b, double x, double y, double z) { return level.noBlockCollision(this, b.move(new Vec3(x, y, z))); }
    protected void addAdditionalSaveData(ValueOutput o) {}
    protected void readAdditionalSaveData(ValueInput in) {}
    public void saveWithoutId(ValueOutput out) { out.putString("UUID", uuid.toString()); addAdditionalSaveData(out); }
    public void load(ValueInput in) { uuid = UUID.fromString(in.getStringOr("UUID", uuid.toString())); readAdditionalSaveData(in); }
}
