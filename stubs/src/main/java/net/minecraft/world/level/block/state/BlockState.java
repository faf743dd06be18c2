// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.level.block.state;

/** The stand-in's ground has no blocks; this only stands for one in signatures. */
public class BlockState {
}
