// Plain stand-in for Sodium Dynamic Lights (Minecraft 1.20.1), not the library itself.
package toni.sodiumdynamiclights;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.world.level.Level;

public interface DynamicLightSource {
    double sdl$getDynamicLightX();
    double sdl$getDynamicLightY();
    double sdl$getDynamicLightZ();
    Level sdl$getDynamicLightLevel();
    void sdl$resetDynamicLight();
    int sdl$getLuminance();
    void sdl$dynamicLightTick();
    boolean sdl$shouldUpdateDynamicLight();
    boolean sodiumdynamiclights$updateDynamicLight(LevelRenderer renderer);
    void sodiumdynamiclights$scheduleTrackedChunksRebuild(LevelRenderer renderer);
}
