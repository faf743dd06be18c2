// Plain stand-in for Forge 47 (Minecraft 1.20.1), not Forge itself.
package net.minecraftforge.items;

import java.util.Arrays;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected ItemStack[] stacks;

    public ItemStackHandler(int size) { resize(size); }
    private void resize(int size) { stacks = new ItemStack[size]; Arrays.fill(stacks, ItemStack.f_41583_); }
    @Override public int getSlots() { return stacks.length; }
    @Override public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    /**
     * Does not call onContentsChanged, unlike Forge.
     */
    @Override public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }
    @Override public int getSlotLimit(int slot) { return 64; }

    /**
     * Writes one "Slot" + index tag for each non-empty stack, where Forge writes an "Items" list,
     * so saved data differs.
     */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.putInt("Size", stacks.length);
        for (int i = 0; i < stacks.length; i++)
            if (!stacks[i].m_41619_()) tag.m_128365_("Slot" + i, stacks[i].save());
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        resize(tag.m_128441_("Size") ? tag.getInt("Size") : stacks.length);
        for (int i = 0; i < stacks.length; i++)
            if (tag.m_128441_("Slot" + i)) stacks[i] = ItemStack.of(tag.m_128469_("Slot" + i));
    }
}
