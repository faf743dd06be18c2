/*
 * Covers what players do with the vehicle besides driving: opening its inventory and crate,
 * fitting and removing a crate or barrel, repairing, refuelling, saving, and the item handler it
 * exposes. Most steps go through TestWorld.sneakUse or a key press followed by a tick, then read
 * the vehicle's handlers directly.
 */
package com.lanlenix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanlenix.client.gui.CrateInventoryScreen;
import com.lanlenix.client.gui.InventoryGuiScreen;
import com.lanlenix.entity.Lanlenix2Entity;
import com.lanlenix.init.LanlenixModEntities;
import com.lanlenix.init.LanlenixModItems;
import com.lanlenix.item.BarrelItem;
import com.lanlenix.item.CrateItem;
import com.lanlenix.world.inventory.CrateInventoryMenu;
import com.lanlenix.world.inventory.InventoryGuiMenu;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

class VehicleUseTest {
    final TestWorld world = new TestWorld();

    VehicleUseTest() throws Exception { }

    static IItemHandlerModifiable handler(Lanlenix2Entity vehicle) {
        // The cast lets tests set slots. orElseThrow makes a missing capability fail at once,
        // which is why the last test checks isPresent instead.
        return (IItemHandlerModifiable) vehicle.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().orElseThrow();
    }

    /**
     * Throws if the player has received no message.
     */
    String lastMessage() { return world.player.messages.get(world.player.messages.size() - 1); }

    @Test
    void inventoryKeyOrSneakUseOpensTheVehicleInventoryOnBothSides() {
        Lanlenix2Entity vehicle = world.ride();
        // Key 73 plus one tick opens InventoryGuiMenu on server and client and draws its screen at
        // 125, 32.
        world.mc.pressKey(73);
        world.mc.tick();
        InventoryGuiMenu menu = assertInstanceOf(InventoryGuiMenu.class, world.player.containerMenu);
        assertInstanceOf(InventoryGuiMenu.class, world.mc.f_91074_.containerMenu);
        assertInstanceOf(InventoryGuiScreen.class, world.mc.screen);
        assertTrue(world.mc.frame().drawn.contains("blit lanlenix:textures/screens/inventory_gui.png 125 32 176 176"));
        // Menu slot 0 writes straight through to handler slot 0.
        menu.slots.get(0).set(new ItemStack(Items.f_42416_));
        assertEquals(Items.f_42416_, handler(vehicle).getStackInSlot(0).m_41720_());
        world.sneakUse(vehicle, new ItemStack(Items.f_42446_));
        // A sneaking use with another item opens a new menu instead of keeping the old one.
        assertNotSame(menu, assertInstanceOf(InventoryGuiMenu.class, world.player.containerMenu));
    }

    @Test
    void crateLoadsItsContentsEjectsSeatOneAndBlocksIt() {
        Lanlenix2Entity vehicle = world.spawn();
        ServerPlayer driver = world.mc.join("B"), second = world.mc.join("C");
        vehicle.m_7111_(driver, Vec3.f_82478_, InteractionHand.MAIN_HAND);
        vehicle.m_7111_(second, Vec3.f_82478_, InteractionHand.MAIN_HAND);
        ItemStack crate = new ItemStack(LanlenixModItems.CRATE.get());
        ItemStackHandler contents = new ItemStackHandler(18);
        contents.setStackInSlot(3, new ItemStack(Items.f_42416_));
        CrateItem.saveInventoryToItem(crate, contents);
        // world.player fits the crate while B drives and C sits second; the crate's saved slot 3
        // lands in crate slot 3.
        world.sneakUse(vehicle, crate);
        assertTrue(vehicle.hasCrate() && crate.m_41619_());
        assertEquals(Items.f_42416_, vehicle.getCrateInventory().getStackInSlot(3).m_41720_());
        assertEquals(List.of(driver), vehicle.m_20197_());
        // The second seat is cleared with a message and cannot be taken again while the crate is
        // fitted.
        assertEquals(List.of("You have been ejected because a crate was placed!"), second.messages);
        assertEquals(InteractionResult.PASS, vehicle.m_7111_(second, Vec3.f_82478_, InteractionHand.MAIN_HAND));
        assertFalse(second.m_20159_());
    }

    @Test
    void crateKeyOpensTheCrateOrSaysThereIsNone() {
        Lanlenix2Entity vehicle = world.ride();
        world.mc.pressKey(82);
        world.mc.tick();
        // With no crate the key only sends a message. After setCrate(true) it opens the crate
        // menu, whose slot 17 maps to crate slot 17.
        assertEquals("No crate installed on this vehicle", lastMessage());
        vehicle.setCrate(true);
        world.mc.pressKey(82);
        world.mc.tick();
        CrateInventoryMenu menu = assertInstanceOf(CrateInventoryMenu.class, world.player.containerMenu);
        assertInstanceOf(CrateInventoryScreen.class, world.mc.screen);
        menu.slots.get(17).set(new ItemStack(Items.f_42446_));
        assertEquals(Items.f_42446_, vehicle.getCrateInventory().getStackInSlot(17).m_41720_());
    }

    @Test
    void barrelDoublesTheCapAndAddsItsFuelOnce() {
        Lanlenix2Entity vehicle = world.spawn();
        vehicle.setFuel(50);
        ItemStack barrel = new ItemStack(LanlenixModItems.BARREL.get());
        BarrelItem.saveFuelToItem(barrel, 124);
        world.sneakUse(vehicle, barrel);
        // From 50 fuel, a barrel saved with 124 leaves 110 and raises the cap to 128. A second
        // barrel is refused and fuel stays at 110.
        assertEquals(110, vehicle.getFuel(), 1e-4);
        assertEquals(128, vehicle.getMaxFuel());
        world.sneakUse(vehicle, new ItemStack(LanlenixModItems.BARREL.get()));
        assertEquals("A barrel is already installed!", lastMessage());
        assertEquals(110, vehicle.getFuel(), 1e-4);
    }

    @Test
    void hoeGivesBackTheCrateAndBarrelWithTheirContents() {
        Lanlenix2Entity vehicle = world.spawn();
        world.sneakUse(vehicle, new ItemStack(Items.IRON_HOE));
        // The no-add-on message is matched exactly as written.
        assertEquals("No hay objetos para quitar", lastMessage());
        vehicle.setCrate(true);
        vehicle.setBarrel(true);
        vehicle.setFuel(100);
        vehicle.getCrateInventory().setStackInSlot(0, new ItemStack(Items.f_42416_, 5));
        world.sneakUse(vehicle, new ItemStack(Items.IRON_HOE));
        ItemStackHandler back = new ItemStackHandler(18);
        CrateItem.loadInventoryFromItem(world.player.m_150109_().getItem(0), back);
        assertEquals(5, back.getStackInSlot(0).getCount());
        // With fuel 100 the vehicle keeps 64 and the barrel leaves with 100 - 64 = 36. The crate
        // comes back in inventory slot 0 with its five items, and the barrel in slot 1.
        assertEquals(36, BarrelItem.loadFuelFromItem(world.player.m_150109_().getItem(1)));
        assertFalse(vehicle.hasCrate() || vehicle.hasBarrel());
        // Removing the crate also empties the crate inventory on the vehicle.
        assertTrue(vehicle.getCrateInventory().getStackInSlot(0).m_41619_());
        assertEquals(64, vehicle.getFuel());
    }

    @Test
    void ironIngotRepairsAFifthAndIsUsedOutsideCreative() {
        Lanlenix2Entity vehicle = world.spawn();
        world.sneakUse(vehicle, new ItemStack(Items.f_42416_));
        assertEquals("Vehicle doesn't need to be repaired right now", lastMessage());
        // From health 50 each ingot adds 20, a fifth of 100: 50 becomes 70 and uses one of the two
        // ingots.
        vehicle.m_21153_(50);
        ItemStack ingots = new ItemStack(Items.f_42416_, 2);
        world.sneakUse(vehicle, ingots);
        assertEquals(70, vehicle.m_21223_());
        assertEquals(1, ingots.getCount());
        // With f_35937_ set, the next repair reaches 90 and the count stays at 1.
        world.player.m_150110_().f_35937_ = true;
        world.sneakUse(vehicle, ingots);
        assertEquals(90, vehicle.m_21223_());
        assertEquals(1, ingots.getCount());
    }

    @Test
    void oilBucketRefuelsUntilItBreaksIntoABucket() {
        Lanlenix2Entity vehicle = world.spawn();
        world.sneakUse(vehicle, new ItemStack(LanlenixModItems.OIL_BUCKET.get()));
        // 100 ticks give 10 fuel and 20 damage, so 0.1 fuel per tick and one damage point every 5
        // ticks.
        world.ticks(100);
        assertEquals(10, vehicle.getFuel(), 1e-3);
        assertEquals(20, world.player.m_21120_(InteractionHand.MAIN_HAND).getDamageValue());
        world.ticks(200);
        // By 300 ticks the hand holds f_42446_ instead, and ten more ticks add no fuel.
        assertEquals(Items.f_42446_, world.player.m_21120_(InteractionHand.MAIN_HAND).m_41720_());
        float fuel = vehicle.getFuel();
        world.ticks(10);
        assertEquals(fuel, vehicle.getFuel());
    }

    @Test
    void saveAndLoadBringsBackInventoryAddOnsFuelTextureAndWheels() {
        Lanlenix2Entity vehicle = world.spawn();
        handler(vehicle).setStackInSlot(2, new ItemStack(Items.f_42416_, 7));
        vehicle.getCrateInventory().setStackInSlot(1, new ItemStack(Items.f_42446_));
        vehicle.setCrate(true);
        vehicle.setBarrel(true);
        vehicle.setFuel(100);
        vehicle.setTexture("lanlenix2_camo");
        vehicle.setWheelRotation(12.5f);
        CompoundTag tag = new CompoundTag();
        // The state is written with m_7380_ and read into a fresh entity, never added to the
        // world, with m_7378_; each getter must return the saved value.
        vehicle.m_7380_(tag);
        Lanlenix2Entity loaded = LanlenixModEntities.LANLENIX_2.get().create(world.mc.serverLevel);
        loaded.m_7378_(tag);
        assertEquals(7, handler(loaded).getStackInSlot(2).getCount());
        assertEquals(Items.f_42446_, loaded.getCrateInventory().getStackInSlot(1).m_41720_());
        assertTrue(loaded.hasCrate() && loaded.hasBarrel());
        assertEquals(100, loaded.getFuel());
        assertEquals("lanlenix2_camo", loaded.getTexture());
        assertEquals(12.5f, loaded.getWheelRotation());
    }

    @Test
    void itemHandlerJoinsInventoryHandsAndArmourWhileAlive() {
        Lanlenix2Entity vehicle = world.spawn();
        // The handler has 24 slots and the off-hand item shows at slot 19. At health 0 no handler
        // is offered.
        assertEquals(24, handler(vehicle).getSlots());
        vehicle.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42416_));
        assertEquals(Items.f_42416_, handler(vehicle).getStackInSlot(19).m_41720_());
        vehicle.m_21153_(0);
        assertFalse(vehicle.getCapability(ForgeCapabilities.ITEM_HANDLER, null).isPresent());
    }
}
