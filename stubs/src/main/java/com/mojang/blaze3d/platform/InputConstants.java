// Plain stand-in for Minecraft 1.20.1 (client), not the game.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE }
}
