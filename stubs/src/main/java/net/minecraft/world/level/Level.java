// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/** Flat ground at y = 0; sounds and particles are recorded, not played. */
public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public int droppedExperience;

    protected Level(boolean clientSide) { f_46443_ = clientSide; }

    @Override public boolean m_5776_() { return f_46443_; }
    @Override public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
    public Entity m_6815_(int id) { return entities.get(id); }
    public boolean m_7967_(Entity entity) { entities.put(entity.m_19879_(), entity); return true; }
    public List<Entity> entities() { return new ArrayList<>(entities.values()); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities.values())
            if (type.isInstance(e) && e.m_20191_().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    /** Ticks every entity that rides nothing, then has each vehicle place its passengers. */
    public void tick() {
        // Riders are only placed here and never ticked, unlike the game, where each vehicle ticks
        // its passengers.
        for (Entity e : entities())
            if (!e.isRemoved() && e.m_20202_() == null) e.m_6075_();
        for (Entity e : entities())
            for (Entity passenger : e.m_20197_()) e.m_19956_(passenger, Entity::m_6034_);
        entities.values().removeIf(Entity::isRemoved);
    }
}
