// Stand-in for net.minecraft.server.level.ServerLevel (Minecraft): records sent particles.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
public class ServerLevel extends Level {
    public record SentParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}
    public final List<SentParticles> sentParticles = new ArrayList<>();
    private final MinecraftServer server;
    public ServerLevel(MinecraftServer s, ResourceKey<Level> d) { super(d, false); server = s; s.levels.putIfAbsent(d, this); }
    public MinecraftServer getServer() { return server; }
    public RecipeManager recipeAccess() { return server.getRecipeManager(); }
    /**
     * Records the call and returns count; Minecraft sends packets and returns how many players
     * received them.
     */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        sentParticles.add(new SentParticles(type, x, y, z, count, dx, dy, dz, speed));
        return count;
    }
}
