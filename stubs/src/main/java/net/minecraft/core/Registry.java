// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.core;

/** The type of a registry's key; the entries live in the Forge registries. */
public interface Registry<T> {
}
