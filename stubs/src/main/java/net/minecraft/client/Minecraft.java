// Plain stand-in for Minecraft 1.20.1 (client and integrated server), not the game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import toni.sodiumdynamiclights.SodiumDynamicLights;

/**
 * The game's client with its integrated server in one process: a server level and a client level,
 * client copies of the server's entities, key presses, ticks and frames.
 */
public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    private final Window window = new Window(427, 240);
    public final LevelRenderer levelRenderer = new LevelRenderer();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    public ServerLevel serverLevel;
    public Screen screen;

    public static Minecraft m_91087_() { return instance == null ? instance = new Minecraft() : instance; }
    public Window m_91268_() { return window; }

    /** A new world: empty server and client levels, nobody joined. */
    public void startWorld() {
        serverLevel = new ServerLevel();
        f_91073_ = new ClientLevel();
        f_91074_ = null;
        screen = null;
    }

    /** The player gets a ServerPlayer and a LocalPlayer of the same id; the first to join plays here. */
    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(serverLevel, name);
        serverLevel.m_7967_(player);
        LocalPlayer local = new LocalPlayer(f_91073_, name);
        local.setId(player.m_19879_());
        f_91073_.m_7967_(local);
        if (f_91074_ == null) f_91074_ = local;
        return player;
    }

    public ServerPlayer serverPlayer() { return (ServerPlayer) serverLevel.m_6815_(f_91074_.m_19879_()); }

    /** What the keyboard gives: movement input and sneaking, on both sides. */
    public void setInput(float forward, float strafe, boolean sneaking) {
        for (var p : List.of(f_91074_, serverPlayer())) { p.f_20902_ = forward; p.f_20900_ = strafe; p.setShiftKeyDown(sneaking); }
    }

    public void pressKey(int key) { keyMappings.stream().filter(k -> k.getKey() == key).forEach(KeyMapping::click); }

    /**
     * Unlike the game, the old screen is not told it was removed, and a null screen stays null
     * instead of becoming a title or death screen.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(window.guiScaledWidth(), window.m_85446_());
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // The server level ticks here on the calling thread, while the game runs its integrated
        // server on a thread of its own.
        serverLevel.tick();
        f_91073_.tick();
        for (Entity e : serverLevel.entities())
            if (f_91073_.m_6815_(e.m_19879_()) == null) e.m_5654_().handle(f_91073_);
        for (Entity copy : f_91073_.entities()) {
            Entity server = serverLevel.m_6815_(copy.m_19879_());
            if (server == null) copy.m_142687_(Entity.RemovalReason.DISCARDED);
            else copy.syncFrom(server);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One frame: the HUD, the open screen, the entities' renderers, then the dynamic lights. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public GuiGraphics frame() {
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
        if (screen != null) screen.render(graphics);
        for (Entity e : f_91073_.entities()) {
            EntityRenderer renderer = renderers.get(e.getType());
            if (renderer != null && !e.isRemoved()) renderer.render(e, 1.0F);
        }
        SodiumDynamicLights.get().updateAll(levelRenderer);
        return graphics;
    }

    /** Opens assets/<namespace>/<path> from the classpath; a missing resource fails. */
    public byte[] readResource(ResourceLocation location) {
        try (InputStream in = Minecraft.class.getClassLoader().getResourceAsStream("assets/" + location.getNamespace() + "/" + location.getPath())) {
            if (in == null) throw new IllegalStateException("Missing resource " + location);
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
