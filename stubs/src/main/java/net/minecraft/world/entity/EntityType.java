// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>("player", null, null, new EntityDimensions(0.6F, 1.8F, false));
    public static final EntityType<ItemEntity> ITEM = new EntityType<>("item", ItemEntity::new, null, new EntityDimensions(0.25F, 0.25F, false));
    private final String id;
    private final EntityFactory<T> factory;
    public final BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory;
    public final EntityDimensions dimensions;

    EntityType(String id, EntityFactory<T> factory, BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory, EntityDimensions dimensions) {
        this.id = id;
        this.factory = factory;
        this.customClientFactory = clientFactory;
        this.dimensions = dimensions;
    }

    /**
     * Throws on PLAYER, whose factory is null here, where the game's gives null; there is also no
     * feature check.
     */
    public T create(Level level) { return factory.create(this, level); }
    @Override public String toString() { return id; }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;
        private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F, false);

        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        /**
         * The category is dropped here, where the game keeps it on the type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> m_20699_(float width, float height) { dimensions = new EntityDimensions(width, height, false); return this; }
        public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> f) { clientFactory = f; return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(id, factory, clientFactory, dimensions); }
    }
}
