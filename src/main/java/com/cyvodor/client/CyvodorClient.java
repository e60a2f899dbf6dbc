/*
 * Client-only entry point. It registers model layers, one shared renderer for all four creature
 * types, particle providers that pair each particle type with a style, and the three menu screens.
 * It binds a key, V by default, whose presses ask the server to open the terminal. Hand rendering
 * goes to NihilityWeaponAnimation, while received recipes and logging out go to
 * NihilityClientRecipes.
 */
package com.cyvodor.client;

import com.cyvodor.client.model.NihilityCreatureModel;
import com.cyvodor.client.model.NihilityFlowModel;
import com.cyvodor.client.particle.NihilityParticle;
import com.cyvodor.client.renderer.NihilityCreatureRenderer;
import com.cyvodor.client.screen.NihilityTerminalScreen;
import com.cyvodor.client.screen.NihilityTradeScreen;
import com.cyvodor.client.screen.NihilityTransportCoreScreen;
import com.cyvodor.init.ModEntities;
import com.cyvodor.init.ModMenus;
import com.cyvodor.init.ModParticles;
import com.cyvodor.network.OpenTerminalPayload;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RecipesReceivedEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = "cyvodor", dist = Dist.CLIENT)
public final class CyvodorClient {
    /**
     * 86 is the GLFW key code for V.
     */
    private static final int KEY_V = 86;
    private static final KeyMapping.Category CATEGORY =
            new KeyMapping.Category(Identifier.fromNamespaceAndPath("cyvodor", "cyvodor"));

    /**
     * An instance field, so the registration lambda and clientTick both use the same mapping
     * object.
     */
    private final KeyMapping openTerminal = new KeyMapping("key.cyvodor.open_terminal", KEY_V, CATEGORY);

    public CyvodorClient(IEventBus modBus, ModContainer container) {
        modBus.addListener(EntityRenderersEvent.RegisterLayerDefinitions.class, CyvodorClient::registerLayers);
        modBus.addListener(EntityRenderersEvent.RegisterRenderers.class, CyvodorClient::registerRenderers);
        modBus.addListener(RegisterParticleProvidersEvent.class, CyvodorClient::registerParticles);
        modBus.addListener(RegisterMenuScreensEvent.class, CyvodorClient::registerScreens);
        // A lambda is used because openTerminal belongs to this instance.
        modBus.addListener(RegisterKeyMappingsEvent.class, event -> event.register(openTerminal));
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, this::clientTick);
        NeoForge.EVENT_BUS.addListener(RenderHandEvent.class, NihilityWeaponAnimation::renderHand);
        NeoForge.EVENT_BUS.addListener(RecipesReceivedEvent.class, NihilityClientRecipes::recipesReceived);
        NeoForge.EVENT_BUS.addListener(ClientPlayerNetworkEvent.LoggingOut.class, NihilityClientRecipes::loggingOut);
    }

    private static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(NihilityCreatureModel.LAYER_LOCATION, NihilityCreatureModel::createBodyLayer);
        event.registerLayerDefinition(NihilityFlowModel.LAYER_LOCATION, NihilityFlowModel::createBodyLayer);
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.NIHILITY_FOLLOWER.get(), NihilityCreatureRenderer::new);
        event.registerEntityRenderer(ModEntities.NIHILITY_ENVOY.get(), NihilityCreatureRenderer::new);
        event.registerEntityRenderer(ModEntities.NIHILITY_GRAND_ENVOY.get(), NihilityCreatureRenderer::new);
        event.registerEntityRenderer(ModEntities.NIHILITY_SAINT.get(), NihilityCreatureRenderer::new);
    }

    private static void registerParticles(RegisterParticleProvidersEvent event) {
        particle(event, ModParticles.NIHILITY_MOTE.get(), NihilityParticle.Style.MOTE);
        particle(event, ModParticles.NIHILITY_RIPPLE.get(), NihilityParticle.Style.RIPPLE);
        particle(event, ModParticles.NIHILITY_SHARD.get(), NihilityParticle.Style.SHARD);
        particle(event, ModParticles.ABYSS_EMBER.get(), NihilityParticle.Style.ABYSS);
        particle(event, ModParticles.CHAOS_GLINT.get(), NihilityParticle.Style.CHAOS);
    }

    private static void particle(RegisterParticleProvidersEvent event, SimpleParticleType type, NihilityParticle.Style style) {
        // Each provider gets the particle type's sprite set together with a fixed style.
        event.registerSpriteSet(type, sprites -> new NihilityParticle.Provider(sprites, style));
    }

    private static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(ModMenus.NIHILITY_TRANSPORT_CORE.get(), NihilityTransportCoreScreen::new);
        event.register(ModMenus.NIHILITY_TRADE.get(), NihilityTradeScreen::new);
        event.register(ModMenus.NIHILITY_TERMINAL.get(), NihilityTerminalScreen::new);
    }

    private void clientTick(ClientTickEvent.Post event) {
        // The loop drains every click buffered since the last tick, sending one payload per press.
        // Without a local player the clicks are still consumed but dropped.
        while (openTerminal.consumeClick()) {
            if (Minecraft.getInstance().player != null) {
                // The payload is a data-free singleton; the press itself is the whole request.
                ClientPacketDistributor.sendToServer(OpenTerminalPayload.INSTANCE);
            }
        }
    }
}
