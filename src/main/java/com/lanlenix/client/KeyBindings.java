/*
 * Declares the mod's five key mappings in one category and registers them on the mod event bus
 * when RegisterKeyMappingsEvent fires. The string constants serve as the mappings' names and
 * category. ClientTickHandler reads the same static fields and drains all() each tick while the
 * player is not mounted. A new mapping therefore needs an entry in all(), which covers both
 * registration and draining, and its own loop in ClientTickHandler.
 */
package com.lanlenix.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KeyBindings {

    public static final String KEY_CATEGORY = "key.category.lanlenix";
    public static final String KEY_GEAR_UP = "key.lanlenix.gear_up";
    public static final String KEY_GEAR_DOWN = "key.lanlenix.gear_down";
    public static final String KEY_OPEN_VEHICLE_INVENTORY = "key.lanlenix.open_vehicle_inventory";

    /**
     * The numeric argument is only the default key; players can rebind it, so other code should
     * read the mapping, not that number.
     */
    public static KeyMapping gearUpKey = new KeyMapping(KEY_GEAR_UP, InputConstants.Type.KEYSYM, 66, KEY_CATEGORY);
    public static KeyMapping gearDownKey = new KeyMapping(KEY_GEAR_DOWN, InputConstants.Type.KEYSYM, 86, KEY_CATEGORY);
    public static KeyMapping openVehicleInventoryKey = new KeyMapping(KEY_OPEN_VEHICLE_INVENTORY, InputConstants.Type.KEYSYM, 73, KEY_CATEGORY);

    public static final String KEY_TOGGLE_LIGHT = "key.lanlenix.toggle_light";
    public static KeyMapping toggleLightKey = new KeyMapping(KEY_TOGGLE_LIGHT, InputConstants.Type.KEYSYM, 76, KEY_CATEGORY);

    public static final String KEY_OPEN_CRATE = "key.lanlenix.open_crate";
    public static KeyMapping openCrateKey = new KeyMapping(KEY_OPEN_CRATE, InputConstants.Type.KEYSYM, 82, KEY_CATEGORY);

    /** The mod's mappings, in registration order. */
    static KeyMapping[] all() {
        return new KeyMapping[] { gearUpKey, gearDownKey, openVehicleInventoryKey, toggleLightKey, openCrateKey };
    }

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        for (KeyMapping key : all())
            event.register(key);
    }
}
