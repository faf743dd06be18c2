// Plain stand-in for Sodium Dynamic Lights (Minecraft 1.20.1), not the library itself.
package toni.sodiumdynamiclights;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;

/**
 * Unlike the library, updateAll here ignores the configured mode: it updates every tracked source
 * on each call, even when the mode is OFF or has a delay.
 */
public class SodiumDynamicLights {
    private static final SodiumDynamicLights INSTANCE = new SodiumDynamicLights();
    public final Config config = new Config();
    private final Set<DynamicLightSource> sources = new LinkedHashSet<>();

    public static SodiumDynamicLights get() { return INSTANCE; }
    public boolean isTracked(DynamicLightSource source) { return sources.contains(source); }

    /** A source that gives light is tracked; one that stops is dropped, and its lit sections are rebuilt. */
    public static void updateTracking(DynamicLightSource source) {
        if (source.sdl$getLuminance() > 0) INSTANCE.sources.add(source);
        else if (INSTANCE.sources.remove(source)) {
            source.sdl$resetDynamicLight();
            source.sodiumdynamiclights$scheduleTrackedChunksRebuild(Minecraft.m_91087_().levelRenderer);
        }
    }

    /** Each frame: every tracked source updates its light. */
    public void updateAll(LevelRenderer renderer) { List.copyOf(sources).forEach(s -> s.sodiumdynamiclights$updateDynamicLight(renderer)); }

    public static void scheduleChunkRebuild(LevelRenderer renderer, BlockPos sectionPos) { renderer.rebuildSection(sectionPos.asLong()); }
    public static void scheduleChunkRebuild(LevelRenderer renderer, long sectionPos) { renderer.rebuildSection(sectionPos); }

    /** The section moves from the old lit set to the new one. */
    public static void updateTrackedChunks(BlockPos sectionPos, LongOpenHashSet oldLit, LongOpenHashSet newLit) {
        if (oldLit != null) oldLit.remove(sectionPos.asLong());
        newLit.add(sectionPos.asLong());
    }

    public static class Config {
        private DynamicLightsMode mode = DynamicLightsMode.REALTIME;
        public DynamicLightsMode getDynamicLightsMode() { return mode; }
        public void setDynamicLightsMode(DynamicLightsMode mode) { this.mode = mode; }
    }
}
