// Plain stand-in for Minecraft 1.20.1 (client), not the game.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    public int f_96543_, f_96544_;

    protected Screen(Component title) { this.title = title; }
    public void init(int width, int height) { f_96543_ = width; f_96544_ = height; m_7856_(); }
    /** Screens without widgets lay out nothing. */
    protected void m_7856_() { }
    public abstract void render(GuiGraphics graphics);
}
