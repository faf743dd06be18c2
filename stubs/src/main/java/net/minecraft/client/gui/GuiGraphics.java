// Plain stand-in for Minecraft 1.20.1 (client), not the game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

/** Records what would be drawn, one line a call. */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { drawn.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(color)); }
    public int m_280488_(Font font, String text, int x, int y, int color) { drawn.add("text " + text); return x + font.width(text); }
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        Minecraft.m_91087_().readResource(texture);
        drawn.add("blit " + texture + " " + x + " " + y + " " + w + " " + h);
    }
}
