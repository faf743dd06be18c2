// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.level;

import net.minecraft.core.particles.ParticleOptions;

public interface LevelAccessor {
    boolean m_5776_();
    void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);
}
