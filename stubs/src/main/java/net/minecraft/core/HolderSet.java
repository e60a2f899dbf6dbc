// Stand-in for net.minecraft.core.HolderSet (Minecraft): an ordered set of holders.
package net.minecraft.core;
import java.util.List;
import java.util.stream.Stream;
public record HolderSet<T>(List<Holder<T>> contents) {
    public static <T> HolderSet<T> direct(List<? extends Holder<T>> holders) { return new HolderSet<>(List.copyOf(holders)); }
    public boolean isBound() { return contents.stream().allMatch(Holder::isBound); }
    public int size() { return contents.size(); }
    public Holder<T> get(int i) { return contents.get(i); }
    /**
     * Held values are compared by identity, where Minecraft compares the holders themselves.
     */
    public boolean contains(Holder<T> h) { return stream().anyMatch(c -> c.value() == h.value()); }
    public Stream<Holder<T>> stream() { return contents.stream(); }
}
