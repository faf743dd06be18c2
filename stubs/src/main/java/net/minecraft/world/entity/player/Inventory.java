// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    private final ItemStack[] items = new ItemStack[36];

    public Inventory(Player player) {
        f_35978_ = player;
        Arrays.fill(items, ItemStack.f_41583_);
    }

    /** Puts the whole stack into the first empty slot, leaving the given stack empty. */
    public boolean m_36054_(ItemStack stack) {
        // Never merges with matching stacks, and uses only the 36 main slots, unlike the game.
        for (int i = 0; i < items.length; i++)
            if (items[i].m_41619_()) {
                items[i] = stack.copy();
                stack.m_41774_(stack.getCount());
                return true;
            }
        return false;
    }

    @Override public ItemStack getItem(int slot) { return items[slot]; }
    @Override public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
