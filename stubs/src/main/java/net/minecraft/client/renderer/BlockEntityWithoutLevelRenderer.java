// Plain stand-in for Minecraft 1.20.1 (client), not the game.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

/** Draws items with custom renderers; this base one has nothing of its own to draw. */
public class BlockEntityWithoutLevelRenderer {
    /**
     * This stub draws nothing, while the game's base renderer draws items such as chests, shields
     * and skulls.
     */
    public void renderByItem(ItemStack stack) { }
}
