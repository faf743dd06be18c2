// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height, boolean fixed) {
    public EntityDimensions m_20388_(float factor) { return fixed ? this : new EntityDimensions(width * factor, height * factor, false); }
}
