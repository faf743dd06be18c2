// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientLevel;

public interface ClientGamePacketListener {
    ClientLevel getLevel();
}
