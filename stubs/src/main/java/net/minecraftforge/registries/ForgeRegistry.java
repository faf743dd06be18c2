// Plain stand-in for Forge 47 (Minecraft 1.20.1), not Forge itself.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> BY_KEY = new LinkedHashMap<>();
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    private ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    /** The one registry behind a registry key, made the first time the key is asked for. */
    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> ofKey(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) BY_KEY.computeIfAbsent(key.location(), l -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
    }
    public static List<ForgeRegistry<?>> all() { return List.copyOf(BY_KEY.values()); }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    @Override public void register(ResourceLocation id, V value) {
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
    }
    /**
     * A missing id gives null even where Forge gives the registry's default value, such as air for
     * items.
     */
    @Override public V getValue(ResourceLocation id) { return entries.get(id); }
    @Override public ResourceLocation getKey(V value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
    @Override public Set<Map.Entry<ResourceLocation, V>> getEntries() { return entries.entrySet(); }
}
