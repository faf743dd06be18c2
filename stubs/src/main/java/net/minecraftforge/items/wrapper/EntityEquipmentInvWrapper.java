// Plain stand-in for Forge 47 (Minecraft 1.20.1), not Forge itself.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/** One slot for each piece of the entity's equipment in the given group. */
public abstract class EntityEquipmentInvWrapper implements IItemHandlerModifiable {
    private final ItemStack[] equipment;

    protected EntityEquipmentInvWrapper(ItemStack[] equipment) { this.equipment = equipment; }
    @Override public int getSlots() { return equipment.length; }
    @Override public ItemStack getStackInSlot(int slot) { return equipment[slot]; }
    @Override public void setStackInSlot(int slot, ItemStack stack) { equipment[slot] = stack; }
    /**
     * Always 64, where Forge gives 1 for armor slots.
     */
    @Override public int getSlotLimit(int slot) { return 64; }
}
