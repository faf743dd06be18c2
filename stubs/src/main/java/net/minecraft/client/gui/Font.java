// Plain stand-in for Minecraft 1.20.1 (client), not the game.
package net.minecraft.client.gui;

/** Text is recorded by GuiGraphics, six pixels a character. */
public class Font {
    /**
     * Every character counts six pixels here, while the game adds up each glyph's own width.
     */
    public int width(String text) { return text.length() * 6; }
}
