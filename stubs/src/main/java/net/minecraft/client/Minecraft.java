// Stand-in for net.minecraft.client.Minecraft (Minecraft): the client and its tick.
package net.minecraft.client;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.ParticleEngine;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
public class Minecraft {
    private static Minecraft instance = new Minecraft();
    public net.minecraft.client.player.LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    public Screen screen;
    public final Gui gui = new Gui(this);
    public final Font font = new Font();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public static Minecraft getInstance() { return instance; }
    public static void reset() { instance = new Minecraft(); KeyMapping.ALL.clear(); }
    /**
     * Screens always get 427 by 240 here; Minecraft sizes them from the window's scaled size.
     */
    public void setScreen(Screen s) { screen = s; if (s != null) s.init(this, 427, 240); }
    public void tick() {
        EVENT_BUS.post(new ClientTickEvent.Pre());
        if (player != null) player.tick();
        if (screen != null) screen.tick();
        particleEngine.tick();
        EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
