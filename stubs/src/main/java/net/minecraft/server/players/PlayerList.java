// Stand-in for net.minecraft.server.players.PlayerList (Minecraft): logout and respawn events.
package net.minecraft.server.players;
import java.util.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    public PlayerList(MinecraftServer s) { server = s; }
    public ServerPlayer getPlayer(UUID id) { return players.stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null); }
    public void add(ServerPlayer p) { players.add(p); p.level().addFreshEntity(p); }
    public void remove(ServerPlayer p) { NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p)); players.remove(p); p.discard(); }
    /**
     * Only game mode and, for a living player, position carry over; Minecraft copies more state
     * through restoreFrom and posts a respawn event.
     */
    public ServerPlayer respawn(ServerPlayer old) {
        boolean death = !old.isAlive();
        ServerPlayer p = new ServerPlayer(server, old.level(), old.getScoreboardName());
        p.gameMode.changeGameModeForPlayer(old.gameMode.getGameModeForPlayer());
        if (!death) p.setPos(old.position());
        old.discard();
        players.set(players.indexOf(old), p);
        p.level().addFreshEntity(p);
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(p, old, death));
        return p;
    }
}
