// Stand-in for net.neoforged.neoforge.event.entity.player.PlayerEvent (NeoForge): logout, clone.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.entity.player.Player;
public abstract class PlayerEvent extends net.neoforged.bus.api.Event {
    private final Player player;
    protected PlayerEvent(Player p) { player = p; }
    public Player getEntity() { return player; }
    public static class PlayerLoggedOutEvent extends PlayerEvent { public PlayerLoggedOutEvent(Player p) { super(p); } }
    public static class Clone extends PlayerEvent {
        private final Player original;
        /**
         * Drops the death flag, which NeoForge's Clone keeps for isWasDeath().
         */
        public Clone(Player p, Player o, boolean w) { super(p); original = o; }
        public Player getOriginal() { return original; }
    }
}
