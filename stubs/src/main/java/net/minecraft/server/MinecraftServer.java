// Stand-in for net.minecraft.server.MinecraftServer (Minecraft): levels, players, recipes.
package net.minecraft.server;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
public class MinecraftServer {
    public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList players = new PlayerList(this);
    private final RecipeManager recipes = new RecipeManager();
    public PlayerList getPlayerList() { return players; }
    public RecipeManager getRecipeManager() { return recipes; }
    /**
     * A missing overworld is created here and registers itself; Minecraft's overworld() only looks
     * it up.
     */
    public ServerLevel overworld() { return levels.containsKey(Level.OVERWORLD) ? levels.get(Level.OVERWORLD) : new ServerLevel(this, Level.OVERWORLD); }
    public void tickServer() { List.copyOf(levels.values()).forEach(Level::tick); }
}
