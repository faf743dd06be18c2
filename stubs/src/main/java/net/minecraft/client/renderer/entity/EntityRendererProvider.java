// Plain stand-in for Minecraft 1.20.1 (client), not the game.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /** What renderers are built with; the stand-in draws nothing, so it carries nothing. */
    class Context {
    }
}
