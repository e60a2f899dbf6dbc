// Stand-in for net.minecraft.network.syncher.SynchedEntityData (Minecraft): an entity's synced values.
package net.minecraft.network.syncher;
import java.util.*;
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();
    private final Map<Integer, Object> values;
    private SynchedEntityData(Map<Integer, Object> v) { values = v; }
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        Class<?> c = owner;
        while (c != null && !LAST_IDS.containsKey(c)) c = c.getSuperclass();
        // No upper limit on ids here, while Minecraft's defineId throws once an id would pass 254.
        int id = c == null ? 0 : LAST_IDS.get(c) + 1;
        LAST_IDS.put(owner, id);
        return new EntityDataAccessor<>(id, serializer);
    }
    public <T> T get(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Undefined data id " + key.id());
        return (T) values.get(key.id());
    }
    public <T> void set(EntityDataAccessor<T> key, T value) { get(key); values.put(key.id(), value); }
    public static class Builder {
        private final Map<Integer, Object> values = new HashMap<>();
        public Builder(Object owner) {}
        public <T> Builder define(EntityDataAccessor<T> key, T value) {
            if (values.putIfAbsent(key.id(), value) != null) throw new IllegalArgumentException("Duplicate data id " + key.id());
            return this;
        }
        public SynchedEntityData build() { return new SynchedEntityData(values); }
    }
}
