// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.item;

/**
 * Unlike the game's hoe, this one tills no soil: useOn is inherited and passes.
 */
public class HoeItem extends Item {
    public HoeItem(Properties properties) { super(properties); }
}
