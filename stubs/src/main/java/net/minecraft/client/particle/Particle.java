// Stand-in for net.minecraft.client.particle.Particle (Minecraft): a moving, ageing particle.
package net.minecraft.client.particle;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;
public abstract class Particle {
    protected final ClientLevel level;
    protected double xo, yo, zo, x, y, z, xd, yd, zd;
    protected int age, lifetime = 20;
    protected boolean hasPhysics, removed;
    protected float friction = 0.98F;
    protected Particle(ClientLevel l, double x, double y, double z, double xd, double yd, double zd) {
        level = l; this.x = x; this.y = y; this.z = z; this.xd = xd; this.yd = yd; this.zd = zd;
    }
    /**
     * Friction applies before moving, with no gravity, no xo update and no collision in move,
     * unlike Minecraft.
     */
    public void tick() { if (age++ >= lifetime) remove(); else move(xd *= friction, yd *= friction, zd *= friction); }
    public void move(double dx, double dy, double dz) { x += dx; y += dy; z += dz; }
    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }
    public Vec3 getPos() { return new Vec3(x, y, z); }
}
