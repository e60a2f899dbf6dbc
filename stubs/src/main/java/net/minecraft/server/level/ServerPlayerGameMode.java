// Stand-in for net.minecraft.server.level.ServerPlayerGameMode (Minecraft): game mode, item use.
package net.minecraft.server.level;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class ServerPlayerGameMode {
    private GameType type = GameType.SURVIVAL;
    public ServerPlayerGameMode(ServerPlayer p) {}
    public GameType getGameModeForPlayer() { return type; }
    public boolean changeGameModeForPlayer(GameType t) { boolean changed = t != type; type = t; return changed; }
    public InteractionResult useItem(ServerPlayer p, Level l, ItemStack s, InteractionHand h) {
        // No cooldown check here, unlike Minecraft's useItem.
        return type == GameType.SPECTATOR || s.isEmpty() ? InteractionResult.PASS : s.getItem().use(l, p, h);
    }
}
