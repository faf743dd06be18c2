// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Container container;
    protected final int slot;
    public final int x, y;

    public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; this.x = x; this.y = y; }
    public ItemStack getItem() { return container.getItem(slot); }
    /**
     * No setChanged call after, which the game's slot makes.
     */
    public void set(ItemStack stack) { container.setItem(slot, stack); }
}
