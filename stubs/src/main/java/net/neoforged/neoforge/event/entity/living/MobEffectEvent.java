// Stand-in for net.neoforged.neoforge.event.entity.living.MobEffectEvent (NeoForge): Applicable may refuse.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;
public abstract class MobEffectEvent extends Event {
    private final LivingEntity entity;
    private final MobEffectInstance effect;
    protected MobEffectEvent(LivingEntity e, MobEffectInstance a) { entity = e; effect = a; }
    public LivingEntity getEntity() { return entity; }
    public MobEffectInstance getEffectInstance() { return effect; }
    public static class Applicable extends MobEffectEvent {
        public enum Result { APPLY, DEFAULT, DO_NOT_APPLY }
        private Result result = Result.DEFAULT;
        public Applicable(LivingEntity e, MobEffectInstance i) { super(e, i); }
        public Result getResult() { return result; }
        public void setResult(Result r) { result = r; }
    }
}
