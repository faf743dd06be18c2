// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world;

/** The stand-in's world has one difficulty; this only stands for it in spawn calls. */
public class DifficultyInstance {
}
