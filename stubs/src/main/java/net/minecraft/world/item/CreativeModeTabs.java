// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = ResourceKey.create(Registries.f_279569_, new ResourceLocation("building_blocks"));
    public static final ResourceKey<CreativeModeTab> f_257028_ = ResourceKey.create(Registries.f_279569_, new ResourceLocation("spawn_eggs"));
    /**
     * The game lists every registered tab; only two here.
     */
    public static List<ResourceKey<CreativeModeTab>> allTabs() { return List.of(BUILDING_BLOCKS, f_257028_); }
}
