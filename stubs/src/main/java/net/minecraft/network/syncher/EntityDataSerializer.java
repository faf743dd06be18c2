// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.network.syncher;

/** Names the kind of a synced value; values are copied as they are. */
public interface EntityDataSerializer<T> {
}
