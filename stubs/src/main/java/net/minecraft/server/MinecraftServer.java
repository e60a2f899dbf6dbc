// Stand-in for net.minecraft.server.MinecraftServer (Minecraft): levels, players, recipes.
package net.minecraft.server;
import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
public class MinecraftServer {
    public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList players = new PlayerList(this);
    private final RecipeManager recipes = new RecipeManager();
    private int ticks;
    public PlayerList getPlayerList() { return players; }
    public RecipeManager getRecipeManager() { return recipes; }
    public ServerLevel overworld() { return levels.containsKey(Level.OVERWORLD) ? levels.get(Level.OVERWORLD) : new ServerLevel(this, Level.OVERWORLD); }
    public int getTickCount() { return ticks; }
    public void tickServer() { ticks++; List.copyOf(levels.values()).forEach(Level::tick); }
}
