/*
 * Builds the container menu for a vehicle's inventory on either side from the same buffer, finding
 * the vehicle by id and wrapping its item handler. Menu slots 0 to 17 show the first 18 handler
 * slots, slots 18 to 44 the player's main inventory and slots 45 to 53 the hotbar, in that order.
 */
package com.lanlenix.world.inventory;

import com.lanlenix.entity.Lanlenix2Entity;
import com.lanlenix.init.LanlenixModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class InventoryGuiMenu extends AbstractContainerMenu {

    private final Lanlenix2Entity vehicle;

    // Built from the same fields on both sides: position, byte 0, the vehicle's entity id.
    public InventoryGuiMenu(int id, Inventory playerInv, FriendlyByteBuf extraData) {
        super(LanlenixModMenus.INVENTORY_GUI.get(), id);
        // The buffer is read in sequence, so these three reads must keep the writer's order; the
        // first two values are read and dropped.
        extraData.m_130135_();
        extraData.readByte();
        Entity entity = playerInv.f_35978_.m_9236_().m_6815_(extraData.m_130242_());
        if (!(entity instanceof Lanlenix2Entity lanlenix)) {
            throw new IllegalStateException("Entity was not found or it is not an LANLENIX2");
        }
        this.vehicle = lanlenix;
        // orElseThrow stops the menu from being built if the vehicle offers no item handler.
        IItemHandler handler = vehicle.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().orElseThrow();

        int slotSize = 18;
        // The first 18 slots of the handler are the vehicle's own inventory, in the crate's 2x9 grid.
        for (int row = 0; row < 2; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Example: row 1, column 2 is handler slot 11, drawn at 43, 28.
                m_38897_(new SlotItemHandler(handler, row * 9 + col, 7 + col * slotSize, 10 + row * slotSize));
            }
        }
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // The player index col + row*9 + 9 skips the hotbar, and these rows step 19
                // pixels; row 2, column 8 is index 35, drawn at 152, 128.
                m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * slotSize, 90 + row * 19));
            }
        }
        for (int col = 0; col < 9; ++col) {
            m_38897_(new Slot(playerInv, col, 8 + col * slotSize, 151));
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Every index gets the same constant back, and no slot is touched.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The comparison is strict, so at a distance of exactly 8 the menu is no longer valid.
        return vehicle.m_6084_() && player.m_20270_(vehicle) < 8.0F;
    }
}
