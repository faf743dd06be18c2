// Plain stand-in for Forge 47 (Minecraft 1.20.1), not Forge itself.
package net.minecraftforge.network;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class PlayMessages {
    public static class SpawnEntity {
        private final EntityType<?> type;
        private final int entityId;
        private final double x, y, z;
        private final float yRot;

        /**
         * Copies only type, id, position and yaw; Forge also sends the UUID, pitch, head yaw,
         * velocity and extra spawn data.
         */
        public SpawnEntity(Entity e) {
            type = e.getType();
            entityId = e.m_19879_();
            x = e.m_20185_();
            y = e.m_20186_();
            z = e.m_20189_();
            yRot = e.m_146908_();
        }

        /** Builds the client copy, through the type's client factory where it has one. */
        public void handle(ClientGamePacketListener listener) {
            ClientLevel level = listener.getLevel();
            Entity e = type.customClientFactory != null ? type.customClientFactory.apply(this, level) : type.create(level);
            e.setId(entityId);
            e.m_6034_(x, y, z);
            e.m_146922_(yRot);
            level.m_7967_(e);
        }
    }
}
