// Plain stand-in for Forge 47 (Minecraft 1.20.1), not Forge itself.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler handler;

    public SlotItemHandler(IItemHandler handler, int index, int x, int y) { super(null, index, x, y); this.handler = handler; }
    @Override public ItemStack getItem() { return handler.getStackInSlot(slot); }
    /**
     * Does not call setChanged afterwards, unlike Forge.
     */
    @Override public void set(ItemStack stack) { ((IItemHandlerModifiable) handler).setStackInSlot(slot, stack); }
}
