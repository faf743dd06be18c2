// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.item;

/** A tab's contents are gathered by BuildCreativeModeTabContentsEvent, keyed by the tab's key. */
public class CreativeModeTab {
}
