// Stand-in for net.neoforged.neoforge.event.tick.LevelTickEvent (NeoForge): Post.
package net.neoforged.neoforge.event.tick;
import net.minecraft.world.level.Level;
public abstract class LevelTickEvent extends net.neoforged.bus.api.Event {
    private final Level level;
    protected LevelTickEvent(Level l) { level = l; }
    public Level getLevel() { return level; }
    public static class Post extends LevelTickEvent { public Post(Level l) { super(l); } }
}
