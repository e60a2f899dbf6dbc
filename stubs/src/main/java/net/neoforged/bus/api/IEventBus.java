// Stand-in for net.neoforged.bus.api.IEventBus (NeoForge): posts events to listeners by class, in order.
package net.neoforged.bus.api;
import java.util.*;
import java.util.function.Consumer;
public interface IEventBus {
    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);
    <T extends Event> T post(T event);
    void clearListeners();
    final class Impl implements IEventBus {
        private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new ArrayList<>();
        public <T extends Event> void addListener(Class<T> type, Consumer<T> l) { listeners.add(Map.entry(type, e -> l.accept(type.cast(e)))); }
        public <T extends Event> T post(T e) {
            for (var l : List.copyOf(listeners)) if (l.getKey().isInstance(e) && !(e instanceof ICancellableEvent c && c.isCanceled())) l.getValue().accept(e);
            return e;
        }
        public void clearListeners() { listeners.clear(); }
        public List<Class<?>> listenedEvents() { return listeners.stream().<Class<?>>map(Map.Entry::getKey).toList(); }
    }
}
