// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;

/**
 * Unlike the game, the level is its own packet listener.
 */
public class ClientLevel extends Level implements ClientGamePacketListener {
    public ClientLevel() { super(true); }
    @Override public ClientLevel getLevel() { return this; }
}
