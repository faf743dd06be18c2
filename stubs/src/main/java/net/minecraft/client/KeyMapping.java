// Plain stand-in for Minecraft 1.20.1 (client), not the game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name, category;
    private final int key;
    private int clickCount;

    /**
     * The type is ignored here, unlike the game, which builds the bound key from the type and the
     * code.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, String category) { this.name = name; this.key = key; this.category = category; }
    public boolean m_90859_() { if (clickCount == 0) return false; clickCount--; return true; }
    public void click() { clickCount++; }
    public String getName() { return name; }
    public String getCategory() { return category; }
    public int getKey() { return key; }
}
