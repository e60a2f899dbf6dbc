/*
 * Sets up the mod. The constructor first attaches every content registry to the mod bus, along
 * with attribute creation and network payload registration, and registers the common config. It
 * then subscribes gameplay handlers on the NeoForge game bus. Weapon actions and relic effects
 * both listen to player tick, incoming damage, logout and clone events, so each of these events
 * reaches both handlers. All four creature entity types get attribute sets from one shared factory
 * and differ only in the integer passed to it.
 */
package com.cyvodor;

import com.cyvodor.action.PlayerWeaponActions;
import com.cyvodor.config.ModConfig;
import com.cyvodor.effect.NihilityRelicEffects;
import com.cyvodor.entity.NihilityCreature;
import com.cyvodor.init.ModBlockEntities;
import com.cyvodor.init.ModBlocks;
import com.cyvodor.init.ModEffects;
import com.cyvodor.init.ModEntities;
import com.cyvodor.init.ModItems;
import com.cyvodor.init.ModMenus;
import com.cyvodor.init.ModParticles;
import com.cyvodor.init.ModRecipes;
import com.cyvodor.network.NihilityNetwork;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod("cyvodor")
public final class CyvodorMod {
    /**
     * Each content group attaches its registry to the mod bus here, before any game-bus listener
     * is added; blocks register ahead of items and block entities.
     */
    public CyvodorMod(IEventBus modBus, ModContainer container) {
        ModBlocks.register(modBus);
        ModItems.register(modBus);
        ModBlockEntities.register(modBus);
        ModMenus.register(modBus);
        ModEntities.register(modBus);
        ModEffects.register(modBus);
        ModParticles.register(modBus);
        ModRecipes.register(modBus);
        // Attribute sets are supplied through a mod-bus event, separate from the gameplay
        // listeners below.
        modBus.addListener(EntityAttributeCreationEvent.class, CyvodorMod::createAttributes);
        modBus.addListener(RegisterPayloadHandlersEvent.class, NihilityNetwork::registerPayloads);
        // The fully qualified FML type avoids a clash with the mod's own imported ModConfig class,
        // which supplies SPEC.
        container.registerConfig(net.neoforged.fml.config.ModConfig.Type.COMMON, ModConfig.SPEC);

        // Gameplay events use the global NeoForge bus, not the mod bus used above.
        IEventBus bus = NeoForge.EVENT_BUS;
        // PlayerTickEvent.Post also gets a relic-effect listener below, so both run every player
        // tick.
        bus.addListener(PlayerTickEvent.Post.class, PlayerWeaponActions::playerTick);
        bus.addListener(LivingIncomingDamageEvent.class, PlayerWeaponActions::incomingDamage);
        bus.addListener(LivingHealEvent.class, PlayerWeaponActions::livingHeal);
        bus.addListener(PlayerEvent.PlayerLoggedOutEvent.class, PlayerWeaponActions::playerLoggedOut);
        bus.addListener(PlayerEvent.Clone.class, PlayerWeaponActions::playerCloned);
        bus.addListener(PlayerTickEvent.Post.class, NihilityRelicEffects::playerTick);
        bus.addListener(EntityTickEvent.Pre.class, NihilityRelicEffects::entityTick);
        bus.addListener(LevelTickEvent.Post.class, NihilityRelicEffects::levelTick);
        bus.addListener(LivingIncomingDamageEvent.class, NihilityRelicEffects::incomingDamage);
        bus.addListener(MobEffectEvent.Applicable.class, NihilityRelicEffects::effectApplicable);
        bus.addListener(ProjectileImpactEvent.class, NihilityRelicEffects::projectileImpact);
        bus.addListener(PlayerEvent.PlayerLoggedOutEvent.class, NihilityRelicEffects::playerLoggedOut);
        bus.addListener(PlayerEvent.Clone.class, NihilityRelicEffects::playerCloned);
        // This is the second ProjectileImpactEvent listener, alongside the relic-effect one.
        bus.addListener(ProjectileImpactEvent.class, NihilityCreature::projectileImpact);
        // During datapack sync, recipes of the ritual type are sent to clients; the client side
        // receives them through the RecipesReceivedEvent listener in CyvodorClient.
        bus.addListener(OnDatapackSyncEvent.class, event -> event.sendRecipes(ModRecipes.NIHILITY_RITUAL_TYPE.get()));
    }

    /**
     * The argument is 2, 3, 4 and 5 for follower, envoy, grand envoy and saint in turn; how it
     * shapes the attributes is decided inside createAttributes.
     */
    private static void createAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.NIHILITY_FOLLOWER.get(), NihilityCreature.createAttributes(2).build());
        event.put(ModEntities.NIHILITY_ENVOY.get(), NihilityCreature.createAttributes(3).build());
        event.put(ModEntities.NIHILITY_GRAND_ENVOY.get(), NihilityCreature.createAttributes(4).build());
        event.put(ModEntities.NIHILITY_SAINT.get(), NihilityCreature.createAttributes(5).build());
    }
}
