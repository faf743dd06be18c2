// Plain stand-in for Minecraft 1.20.1 (client), not the game.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    /**
     * The context is ignored here, while the game's renderer takes its dispatcher and font from
     * it.
     */
    protected EntityRenderer(EntityRendererProvider.Context context) { }
    public abstract ResourceLocation m_5478_(T entity);
    /** Binds the entity's texture, which must exist. */
    public void render(T entity, float partialTick) { Minecraft.m_91087_().readResource(m_5478_(entity)); }
}
