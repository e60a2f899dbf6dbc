// Stand-in for net.minecraft.world.damagesource.DamageSources (Minecraft): sources the mod uses.
package net.minecraft.world.damagesource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
public class DamageSources {
    private static DamageSource of(String id, Entity d, Entity c) { return new DamageSource(new DamageType(id), d, c); }
    public DamageSource playerAttack(Player p) { return of("player_attack", p, p); }
    public DamageSource mobAttack(LivingEntity m) { return of("mob_attack", m, m); }
    public DamageSource thrown(Entity e, Entity owner) { return of("thrown", e, owner); }
    public DamageSource indirectMagic(Entity e, Entity cause) { return of("indirect_magic", e, cause); }
    public DamageSource generic() { return of("generic", null, null); }
}
