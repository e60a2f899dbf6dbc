// Stand-in for net.minecraft.util.RandomSource (Minecraft): a seeded random source.
package net.minecraft.util;
import java.util.Random;
public interface RandomSource {
    static RandomSource create() { return new Seeded(new Random().nextLong()); }
    static RandomSource create(long seed) { return new Seeded(seed); }
    int nextInt();
    int nextInt(int bound);
    float nextFloat();
    double nextDouble();
    boolean nextBoolean();
    final class Seeded extends Random implements RandomSource {
        Seeded(long seed) { super(seed); }
    }
}
