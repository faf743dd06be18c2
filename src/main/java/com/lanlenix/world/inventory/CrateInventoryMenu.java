/*
 * Builds a container menu that links a vehicle entity's crate storage with the player's inventory.
 * The client constructor resolves the vehicle from an entity id in the buffer and hands it to the
 * main constructor. That constructor lays out 18 crate slots, then 27 inventory slots, then 9
 * hotbar slots, so menu slot order follows that sequence.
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
import net.minecraftforge.items.SlotItemHandler;

public class CrateInventoryMenu extends AbstractContainerMenu {

    private final Lanlenix2Entity vehicle;

    // Constructor used on CLIENT side (Minecraft handles this)
    public CrateInventoryMenu(int id, Inventory playerInv, FriendlyByteBuf extraData) {
        this(id, playerInv, getVehicleFromBuffer(playerInv, extraData));
    }

    // Constructor used on SERVER side and common logic
    public CrateInventoryMenu(int id, Inventory playerInv, Lanlenix2Entity vehicle) {
        super(LanlenixModMenus.CRATE_INVENTORY.get(), id);
        this.vehicle = vehicle;

        int slotSize = 18;
        int startX = 7;  // X offset for first slot in the 2x9 grid
        int startY = 10;  // Y offset for grid slots
        
        // Add 2x9 crate slots
         for (int row = 0; row < 2; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Crate index is row-major: row 1, col 3 gives index 12 at x 7+3*18=61, y
                // 10+18=28.
                m_38897_(new SlotItemHandler(vehicle.getCrateInventory(), 
                    row * 9 + col, 
                    startX + col * slotSize, 
                    startY + row * slotSize));
            }
        }

        // --- Player inventory ---
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Player indices start at 9 because 0 to 8 are the hotbar; rows are 19 pixels
                // apart while columns use 18.
                m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * slotSize, 90 + row  * 19));
            }
        }

        // --- Hotbar ---
        for (int col = 0; col < 9; ++col) {
            m_38897_(new Slot(playerInv, col, 8 + col * slotSize, 151));
        }
     
    }

    private static Lanlenix2Entity getVehicleFromBuffer(Inventory playerInv, FriendlyByteBuf extraData) {
        // The sender must write the entity id as the first int in the buffer, or this reads the
        // wrong value.
        int entityId = extraData.readInt(); // read entity ID
        Entity entity = playerInv.f_35978_.m_9236_().m_6815_(entityId);
        if (entity instanceof Lanlenix2Entity lanlenix) {
            return lanlenix;
        }
        // An id that resolves to nothing or to another entity type stops menu creation with this
        // exception.
        throw new IllegalStateException("Entity was not found or it is not an LANLENIX2");
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Returns a fixed stack and moves nothing between slots.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Both checks must pass, and the second needs the result below 8.0F.
        return vehicle.m_6084_() && player.m_20270_(vehicle) < 8.0F;
    }
}
