// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.core;

public class SectionPos {
    public static int m_235865_(double blockCoord) { return (int) Math.floor(blockCoord) >> 4; }
}
