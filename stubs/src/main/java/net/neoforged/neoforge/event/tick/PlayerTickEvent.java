// Stand-in for net.neoforged.neoforge.event.tick.PlayerTickEvent (NeoForge): Pre, Post.
package net.neoforged.neoforge.event.tick;
import net.minecraft.world.entity.player.Player;
public abstract class PlayerTickEvent extends net.neoforged.neoforge.event.entity.player.PlayerEvent {
    protected PlayerTickEvent(Player p) { super(p); }
    public static class Pre extends PlayerTickEvent { public Pre(Player p) { super(p); } }
    public static class Post extends PlayerTickEvent { public Post(Player p) { super(p); } }
}
