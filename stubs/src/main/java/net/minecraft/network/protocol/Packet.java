// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.network.protocol;

@FunctionalInterface
public interface Packet<T> {
    void handle(T listener);
}
