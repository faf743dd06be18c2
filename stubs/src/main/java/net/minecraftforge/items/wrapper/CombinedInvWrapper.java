// Plain stand-in for Forge 47 (Minecraft 1.20.1), not Forge itself.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/** The handlers one after another, as one handler. */
public class CombinedInvWrapper implements IItemHandlerModifiable {
    private final IItemHandlerModifiable[] handlers;

    public CombinedInvWrapper(IItemHandlerModifiable... handlers) { this.handlers = handlers; }

    private int handlerIndex(int slot) {
        for (int i = 0; i < handlers.length; i++) {
            if (slot < handlers[i].getSlots()) return i;
            slot -= handlers[i].getSlots();
        }
        // Past the last handler this throws, where Forge gives an empty stack and ignores writes.
        throw new IndexOutOfBoundsException("Slot " + slot + " past the combined handlers");
    }
    private int offset(int index) { int o = 0; for (int i = 0; i < index; i++) o += handlers[i].getSlots(); return o; }

    @Override public int getSlots() { return offset(handlers.length); }
    @Override public ItemStack getStackInSlot(int slot) { int h = handlerIndex(slot); return handlers[h].getStackInSlot(slot - offset(h)); }
    @Override public void setStackInSlot(int slot, ItemStack stack) { int h = handlerIndex(slot); handlers[h].setStackInSlot(slot - offset(h), stack); }
    @Override public int getSlotLimit(int slot) { int h = handlerIndex(slot); return handlers[h].getSlotLimit(slot - offset(h)); }
}
