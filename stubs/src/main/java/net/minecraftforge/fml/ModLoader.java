// Plain stand-in for Forge 47 (Minecraft 1.20.1), not Forge itself.
package net.minecraftforge.fml;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/** Forge's part in starting the game: finds, builds and sets up the mod, then posts its events. */
public class ModLoader {
    public record LoadedMod(String modId, Object instance, Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabContents) { }
    private static LoadedMod loaded;

    public static void main(String[] args) throws Exception {
        LoadedMod mod = load(args.length > 0 ? Dist.valueOf(args[0]) : Dist.CLIENT);
        System.out.println("Loaded mod " + mod.modId + ": " + mod.instance.getClass().getName());
        print(mod.modId, "Items", ForgeRegistries.ITEMS);
        print(mod.modId, "Entity types", ForgeRegistries.ENTITY_TYPES);
        print(mod.modId, "Sounds", ForgeRegistries.SOUND_EVENTS);
        print(mod.modId, "Menus", ForgeRegistries.MENU_TYPES);
        NetworkRegistry.CHANNELS.forEach(c -> System.out.println("Messages on " + c.getName() + ": " + c.messageTypes().stream().map(Class::getSimpleName).toList()));
        Minecraft mc = Minecraft.m_91087_();
        mc.keyMappings.forEach(k -> System.out.println("Key mapping: " + k.getName() + " (key " + k.getKey() + ", " + k.getCategory() + ")"));
        mc.renderers.forEach((type, r) -> System.out.println("Renderer: " + type + " -> " + r.getClass().getName()));
        MenuScreens.SCREENS.keySet().forEach(t -> System.out.println("Screen for menu " + ForgeRegistries.MENU_TYPES.getKey(t)));
        mod.tabContents.forEach((tab, items) -> System.out.println("Creative tab " + tab.location() + ": "
                + items.stream().map(s -> String.valueOf(ForgeRegistries.ITEMS.getKey(s.m_41720_()))).toList()));
    }

    private static <V> void print(String modId, String what, IForgeRegistry<V> registry) {
        registry.getEntries().stream().filter(e -> e.getKey().getNamespace().equals(modId))
                .forEach(e -> System.out.println(what + ": " + e.getKey() + " (" + e.getValue().getClass().getSimpleName() + ")"));
    }

    /** Loads the mod whose mods.toml is on the classpath, once, as the game does at start. */
    public static synchronized LoadedMod load(Dist dist) throws Exception {
        if (loaded != null) return loaded;
        Items.f_42446_.getMaxDamage(); // the vanilla content is in place before mods load
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        URL toml = cl.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        String tomlText;
        try (var in = toml.openStream()) { tomlText = new String(in.readAllBytes()); }
        // Only the first modId in the file is read, so a file naming several mods loads just one,
        // where Forge loads them all.
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(tomlText);
        if (!m.find()) throw new IllegalStateException("mods.toml names no modId");
        String modId = m.group(1);
        List<Class<?>> classes = classesBeside(toml, cl);

        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
        Object instance = modClass.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Every annotated class in the mod file is registered whatever modid it names, where
            // Forge also matches that modid.
            if (s != null && Arrays.asList(s.value()).contains(dist))
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }

        // Only these five registries get a RegisterEvent here, where Forge posts one for every
        // registry.
        for (ResourceKey<? extends Registry<?>> key : List.of(ForgeRegistries.SOUND_EVENTS.getRegistryKey(), ForgeRegistries.ENTITY_TYPES.getRegistryKey(),
                ForgeRegistries.ITEMS.getRegistryKey(), ForgeRegistries.MENU_TYPES.getRegistryKey(), Registries.f_279569_))
            modBus.post(new RegisterEvent(key));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            ForgeRegistries.ITEMS.getEntries().forEach(e -> e.getValue().initClient());
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new RegisterKeyMappingsEvent());
            EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
            modBus.post(renderers);
            renderers.providers.forEach((type, p) -> Minecraft.m_91087_().renderers.put(type, p.create(new EntityRendererProvider.Context())));
        }
        // Tab contents are gathered once here, at load, while the game builds a tab's contents
        // when they are needed, so later changes never reach these lists.
        Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs = new LinkedHashMap<>();
        List<ResourceKey<CreativeModeTab>> tabKeys = new ArrayList<>(CreativeModeTabs.allTabs());
        ForgeRegistry.ofKey(Registries.f_279569_).getEntries().forEach(e -> tabKeys.add(ResourceKey.create(Registries.f_279569_, e.getKey())));
        for (ResourceKey<CreativeModeTab> key : tabKeys) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
            modBus.post(event);
            if (!event.entries.isEmpty()) tabs.put(key, event.entries);
        }
        return loaded = new LoadedMod(modId, instance, tabs);
    }

    /** Every class of the mod file that holds the mods.toml: a folder or a jar. */
    private static List<Class<?>> classesBeside(URL toml, ClassLoader cl) throws Exception {
        URI uri = toml.toURI();
        Path root = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Path.of(uri).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, cl));
            }
        }
        return classes;
    }
}
