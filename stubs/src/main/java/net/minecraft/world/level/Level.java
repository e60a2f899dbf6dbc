// Stand-in for net.minecraft.world.level.Level (Minecraft): a flat world that ticks.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;
/**
 * In-memory world where unset blocks are stone below y 0 and air above, chunks within 8 of the
 * origin count as loaded, and tick runs block entity tickers, then entity and player tick events,
 * then drops removed entities.
 */
public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final ResourceKey<Level> dimension;
    private final boolean client;
    private long time;
    protected Level(ResourceKey<Level> d, boolean c) { dimension = d; client = c; }
    public boolean isClientSide() { return client; }
    public long getGameTime() { return time; }
    public ResourceKey<Level> dimension() { return dimension; }
    public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }
    public MinecraftServer getServer() { return null; }
    public List<Entity> getEntities(Entity a, AABB b, Predicate<? super Entity> p) { return getEntitiesOfClass(Entity.class, b, e -> e != a && p.test(e)); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, AABB b) { return getEntitiesOfClass(c, b, e -> true); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, AABB box, Predicate<? super T> p) {
        return entities.stream().filter(e -> c.isInstance(e) && !e.isRemoved() && box.intersects(e.getBoundingBox())).map(c::cast).filter(p).toList();
    }
    public Entity getEntity(int id) { return entities.stream().filter(e -> e.getId() == id && !e.isRemoved()).findFirst().orElse(null); }
    public boolean addFreshEntity(Entity e) { if (!entities.contains(e)) entities.add(e); return true; }
    public List<Player> players() { return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(e -> (Player) e).toList(); }
    public Player getNearestPlayer(Entity from, double dist) {
        return players().stream().filter(p -> !p.isSpectator() && (dist < 0 || p.distanceToSqr(from) < dist * dist)).min(Comparator.comparingDouble(p -> p.distanceToSqr(from))).orElse(null);
    }
    public boolean hasChunk(int x, int z) { return Math.abs(x) <= 8 && Math.abs(z) <= 8; }
    public boolean isLoaded(BlockPos p) { return hasChunk(SectionPos.blockToSectionCoord(p.getX()), SectionPos.blockToSectionCoord(p.getZ())); }
    public BlockState getBlockState(BlockPos p) { return blocks.getOrDefault(p, (p.getY() < 0 ? Blocks.STONE : Blocks.AIR).defaultBlockState()); }
    /**
     * Flags are ignored, so no neighbor, client or light updates follow.
     */
    public boolean setBlock(BlockPos p, BlockState s, int flags) {
        blocks.put(p, s);
        BlockEntity old = blockEntities.remove(p), be = s.getBlock() instanceof EntityBlock b ? b.newBlockEntity(p, s) : null;
        if (old != null) old.setRemoved();
        if (be != null) { be.setLevel(this); blockEntities.put(p, be); }
        return true;
    }
    public BlockEntity getBlockEntity(BlockPos p) { return blockEntities.get(p); }
    /**
     * Any adjacent signal source powers the position, regardless of direction or strength, unlike
     * the real check.
     */
    public boolean hasNeighborSignal(BlockPos p) { return Arrays.stream(Direction.values()).anyMatch(d -> getBlockState(p.relative(d)).isSignalSource()); }
    public <T, C> T getCapability(BlockCapability<T, C> c, BlockPos p, C a) { return c.getCapability(this, p, getBlockState(p), getBlockEntity(p), a); }
    public boolean noBlockCollision(Entity e, AABB b) {
        for (int x = (int) Math.floor(b.minX); x < b.maxX; x++) for (int y = (int) Math.floor(b.minY); y < b.maxY; y++)
            for (int z = (int) Math.floor(b.minZ); z < b.maxZ; z++) if (getBlockState(new BlockPos(x, y, z)).isSolid()) return false;
        return true;
    }
    public boolean noCollision(Entity e, AABB b) { return noBlockCollision(e, b); }
    public boolean noBorderCollision(Entity e, AABB b) { return Math.max(Math.max(-b.minX, b.maxX), Math.max(-b.minZ, b.maxZ)) <= 29999984; }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        time++;
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            BlockState s = getBlockState(be.getBlockPos());
            BlockEntityTicker t = s.getBlock() instanceof EntityBlock eb ? eb.getTicker(this, s, (BlockEntityType) be.getType()) : null;
            if (t != null && !be.isRemoved()) t.tick(this, be.getBlockPos(), s, be);
        }
        for (Entity e : List.copyOf(entities)) {
            if (e.isRemoved() || NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(e)).isCanceled()) continue;
            if (e instanceof Player p) NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(p));
            e.tick();
            if (e instanceof Player p) NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(p));
        }
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
        entities.removeIf(Entity::isRemoved);
    }
}
