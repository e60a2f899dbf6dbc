// Stand-in for net.minecraft.world.entity.EntityType (Minecraft): factory, category, size; registerAll() stand-in only.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = Builder.<Player>of((t, l) -> null, MobCategory.MISC).build(key("player"));
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).build(key("item"));
    private final Builder<T> b;
    private final Identifier id;
    private EntityType(Builder<T> b, Identifier i) { this.b = b; id = i; }
    private static ResourceKey<EntityType<?>> key(String p) { return ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(p)); }
    /**
     * Registers only the two types declared in this stub.
     */
    public static void registerAll() { List.of(PLAYER, ITEM).forEach(t -> BuiltInRegistries.ENTITY_TYPE.register(t.id, t)); }
    public T create(Level l) { return b.factory.create(this, l); }
    public MobCategory getCategory() { return b.category; }
    public float getWidth() { return b.width; }
    public float getHeight() { return b.height; }
    public String getDescriptionId() { return "entity." + id.getNamespace() + "." + id.getPath(); }
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;
        private Builder(EntityFactory<T> f, MobCategory c) { factory = f; category = c; }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> f, MobCategory c) { return new Builder<>(f, c); }
        public Builder<T> sized(float w, float h) { width = w; height = h; return this; }
        public EntityType<T> build(ResourceKey<EntityType<?>> k) { return new EntityType<>(this, k.identifier()); }
    }
}
