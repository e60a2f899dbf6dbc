// Stand-in host (not Minecraft or NeoForge): an example of how NeoForge loads the cyvodor mod, starts a server level and a client.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import io.netty.buffer.Unpooled;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.runtime.JeiStandIn;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;
import top.theillusivec4.curios.api.CuriosApi;

public final class ExampleHost {
    private static final String MOD_ID = "cyvodor";
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(Registries.BLOCK, Registries.ITEM,
            Registries.BLOCK_ENTITY_TYPE, Registries.ENTITY_TYPE, Registries.MENU, Registries.PARTICLE_TYPE,
            Registries.MOB_EFFECT, Registries.RECIPE_SERIALIZER, Registries.RECIPE_TYPE);

    public static final class Game {
        public final IEventBus modBus;
        public final ModContainer container;
        public final MinecraftServer server = new MinecraftServer();
        public final ServerLevel level = server.overworld();
        public final Minecraft client = Minecraft.getInstance();
        public final EntityRenderDispatcher renderers;
        public JeiStandIn jei;

        private Game(IEventBus modBus, ModContainer container, EntityRenderDispatcher renderers) {
            this.modBus = modBus;
            this.container = container;
            this.renderers = renderers;
        }

        public ServerPlayer addPlayer(String name, double x, double y, double z) {
            ServerPlayer player = new ServerPlayer(server, level, name);
            player.setPos(x, y, z);
            server.getPlayerList().add(player);
            client.player = new LocalPlayer(client.level, name);
            client.gameMode = new MultiPlayerGameMode(player);
            Set<RecipeType<?>> types = NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent()).getRecipeTypes();
            NeoForge.EVENT_BUS.post(new RecipesReceivedEvent(types, syncRecipes(types, server.getRecipeManager().recipeMap(), level)));
            jei = runJei();
            return player;
        }

        public void tick(int ticks) {
            // Server and client tick in lockstep on one thread, one step each, unlike a real game,
            // where the integrated server runs on its own thread.
            for (int i = 0; i < ticks; i++) {
                server.tickServer();
                client.tick();
            }
        }
    }

    private ExampleHost() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Game start() {
        NeoForge.EVENT_BUS.clearListeners();
        REGISTRY_ORDER.forEach(key -> BuiltInRegistries.byKey((ResourceKey) key).clear());
        PayloadRegistrar.registered().clear();
        ModList.setLoaded(Set.of("minecraft", "neoforge", MOD_ID, "jei", "curios"));
        Minecraft.reset();
        Blocks.registerAll();
        Items.registerAll();
        EntityType.registerAll();

        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(MOD_ID);
        construct("com.cyvodor.CyvodorMod", modBus, container);
        construct("com.cyvodor.client.CyvodorClient", modBus, container);
        // RegisterEvent fires only for these nine registries, in this fixed order; NeoForge posts
        // one for each registry, so entries for any other registry are never added here.
        REGISTRY_ORDER.forEach(key -> modBus.post(new RegisterEvent(key)));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterCapabilitiesEvent());
        var layers = modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        var renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterParticleProvidersEvent());
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new RegisterKeyMappingsEvent());

        Map<String, String> lang = new HashMap<>();
        // Only these two namespaces are read for language, and the tags below come from fixed
        // namespaces only; Minecraft gathers language and tag files from every loaded namespace.
        for (String namespace : List.of("minecraft", MOD_ID)) resources("assets/" + namespace + "/lang").forEach((name, json) ->
                json.getAsJsonObject().entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString())));
        Language.inject(lang);
        resources("data/" + MOD_ID + "/tags/entity_type").forEach((name, json) -> bindTag(BuiltInRegistries.ENTITY_TYPE,
                TagKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MOD_ID, name)), json));
        for (String namespace : List.of(MOD_ID, "curios")) resources("data/" + namespace + "/tags/item").forEach((name, json) -> bindTag(
                BuiltInRegistries.ITEM, TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(namespace, name)), json));
        Map<EntityType<?>, Set<String>> curioSlots = new HashMap<>();
        for (JsonElement json : resources("data/" + MOD_ID + "/curios/entities").values()) {
            for (JsonElement entity : json.getAsJsonObject().getAsJsonArray("entities")) {
                Set<String> slots = curioSlots.computeIfAbsent(BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(entity.getAsString())), k -> new HashSet<>());
                json.getAsJsonObject().getAsJsonArray("slots").forEach(slot -> slots.add(slot.getAsString()));
            }
        }
        CuriosApi.setSlots(curioSlots);
        List<RecipeHolder<?>> recipes = new ArrayList<>();
        resources("data/" + MOD_ID + "/recipe").forEach((name, json) -> recipes.add(new RecipeHolder<>(
                ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath(MOD_ID, name)), parseRecipe(json))));

        Game game = new Game(modBus, container, new EntityRenderDispatcher(renderers.renderers,
                new EntityRendererProvider.Context(layers.layers)));
        game.server.getRecipeManager().replace(RecipeMap.create(recipes));
        game.client.level = new ClientLevel();
        // Menus reach the client by a direct callback, not a network packet, so the client menu
        // and screen exist as soon as the server opens the menu.
        ServerPlayer.onMenuOpened = opened -> openClientMenu(game, opened);
        ServerPlayer.onMenuClosed = player -> {
            game.client.setScreen(null);
            game.client.player.containerMenu = game.client.player.inventoryMenu;
        };
        return game;
    }

    private static void construct(String className, IEventBus modBus, ModContainer container) {
        try {
            Class<?> type = Class.forName(className);
            Mod mod = type.getAnnotation(Mod.class);
            // Only the mod id is checked, not the dist in @Mod, so the client class is built here
            // too; NeoForge skips dist-restricted classes on a dedicated server.
            if (mod == null || !mod.value().equals(MOD_ID)) throw new IllegalStateException(className + " is not @Mod(\"" + MOD_ID + "\")");
            type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + className, e);
        }
    }

    private static <T> void bindTag(Registry<T> registry, TagKey<T> tag, JsonElement json) {
        List<T> values = new ArrayList<>();
        // Each entry must be a plain id string: '#' tag references and object entries with a
        // required flag, both allowed in Minecraft tag files, are not supported.
        json.getAsJsonObject().getAsJsonArray("values").forEach(v -> values.add(registry.getValue(Identifier.parse(v.getAsString()))));
        registry.bindTag(tag, values);
    }

    private static Recipe<?> parseRecipe(JsonElement json) {
        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(
                Identifier.parse(json.getAsJsonObject().get("type").getAsString()));
        return serializer.codec().codec().parse(JsonOps.INSTANCE, json).getOrThrow();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RecipeMap syncRecipes(Set<RecipeType<?>> types, RecipeMap recipes, ServerLevel level) {
        List<RecipeHolder<?>> received = new ArrayList<>();
        for (RecipeHolder<?> holder : recipes.values()) {
            if (!types.contains(holder.value().getType())) continue;
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), level.registryAccess());
            RecipeSerializer serializer = holder.value().getSerializer();
            serializer.streamCodec().encode(buf, holder.value());
            received.add(new RecipeHolder<>(holder.id(), (Recipe<?>) serializer.streamCodec().decode(buf)));
        }
        return RecipeMap.create(received);
    }

    private static void openClientMenu(Game game, ServerPlayer.OpenedMenu opened) {
        LocalPlayer local = game.client.player;
        RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(opened.extraData()), game.level.registryAccess());
        AbstractContainerMenu menu = opened.menu().getType().create(opened.menu().containerId, local.getInventory(), data);
        opened.menu().remote = menu;
        opened.menu().broadcastFullState();
        local.containerMenu = menu;
        game.client.setScreen(MenuScreens.create(menu, local.getInventory(), opened.title()));
    }

    private static JeiStandIn runJei() {
        for (String name : classNames("com/cyvodor")) {
            try {
                Class<?> type = Class.forName(name);
                // Returns after the first class with @JeiPlugin and searches only com/cyvodor,
                // whereas JEI runs every annotated plugin from all mods.
                if (type.isAnnotationPresent(JeiPlugin.class)) return JeiStandIn.run((IModPlugin) type.getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load JEI plugin " + name, e);
            }
        }
        return null;
    }

    private static List<String> classNames(String root) {
        return listing(root).stream().filter(p -> p.endsWith(".class") && !p.contains("$"))
                .map(p -> p.substring(0, p.length() - 6).replace('/', '.')).toList();
    }

    private static Map<String, JsonElement> resources(String dir) {
        Map<String, JsonElement> result = new TreeMap<>();
        for (String path : listing(dir)) {
            // Files in subfolders are skipped, whereas Minecraft also loads nested data files,
            // naming them by their relative path.
            if (!path.endsWith(".json") || path.substring(dir.length() + 1).contains("/")) continue;
            try (var reader = new InputStreamReader(ExampleHost.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) {
                result.put(path.substring(dir.length() + 1, path.length() - 5), JsonParser.parseReader(reader));
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read " + path, e);
            }
        }
        return result;
    }

    private static List<String> listing(String dir) {
        List<String> paths = new ArrayList<>();
        try {
            for (URL url : Collections.list(ExampleHost.class.getClassLoader().getResources(dir))) {
                walk(new File(url.toURI()), dir, paths);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot list " + dir, e);
        }
        return paths;
    }

    private static void walk(File file, String path, List<String> paths) {
        File[] children = file.listFiles();
        if (children == null) {
            paths.add(path);
            return;
        }
        for (File child : children) walk(child, path + "/" + child.getName(), paths);
    }

    public static void main(String[] args) {
        Game game = start();
        ServerPlayer player = game.addPlayer("Dev", 0.5, 0.0, 0.5);
        game.tick(20);
        print("items", BuiltInRegistries.ITEM.keySet());
        print("blocks", BuiltInRegistries.BLOCK.keySet());
        print("entity types", BuiltInRegistries.ENTITY_TYPE.keySet());
        print("menus", BuiltInRegistries.MENU.keySet());
        print("particle types", BuiltInRegistries.PARTICLE_TYPE.keySet());
        print("effects", BuiltInRegistries.MOB_EFFECT.keySet());
        print("recipe types", BuiltInRegistries.RECIPE_TYPE.keySet());
        print("ritual recipes", game.server.getRecipeManager().recipeMap().values().stream().map(h -> h.id().identifier()).toList());
        print("payloads", PayloadRegistrar.registered().keySet().stream().map(t -> t.id()).toList());
        print("configs", game.container.configs.keySet());
        print("game-event listeners", ((IEventBus.Impl) NeoForge.EVENT_BUS).listenedEvents().stream().map(Class::getName).toList());
        print("JEI categories", game.jei == null ? List.of() : game.jei.categories.stream().map(c -> c.getTitle().getString()).toList());
        System.out.println("player " + player.getScoreboardName() + " at " + player.position() + " after "
                + game.level.getGameTime() + " ticks, health " + player.getHealth());
    }

    private static void print(String what, Collection<?> values) {
        List<?> listed = values.stream().filter(v -> !(v instanceof Identifier id) || id.getNamespace().equals(MOD_ID)).toList();
        System.out.println(what + " (" + listed.size() + "):");
        listed.forEach(v -> System.out.println("  " + v));
    }
}
