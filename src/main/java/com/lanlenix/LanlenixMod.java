/*
 * Sets the mod up when the loader constructs it. The constructor hands each deferred register
 * (sounds, entities, items, menus, tabs) to the mod event bus, then numbers the five network
 * messages on one shared channel. The registers fill in only when the bus later fires its registry
 * events, so this constructor has to run before those events. Packet ids come from a counter in
 * call order, so client and server agree on them only because both run this same constructor.
 */
package com.lanlenix;

import com.lanlenix.init.LanlenixModEntities;
import com.lanlenix.init.LanlenixModItems;
import com.lanlenix.init.LanlenixModMenus;
import com.lanlenix.init.LanlenixModSounds;
import com.lanlenix.init.LanlenixModTabs;
import com.lanlenix.network.GearDownMessage;
import com.lanlenix.network.GearUpMessage;
import com.lanlenix.network.OpenCrateMessage;
import com.lanlenix.network.OpenVehicleInventoryMessage;
import com.lanlenix.network.ToggleLightMessage;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("lanlenix")
public class LanlenixMod {
    public static final String MODID = "lanlenix";
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both version checks compare against the same string "1", so a peer that reports any other
     * value is refused on either side.
     */
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public LanlenixMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        LanlenixModSounds.REGISTRY.register(bus);
        LanlenixModEntities.REGISTRY.register(bus);
        LanlenixModItems.REGISTRY.register(bus);
        LanlenixModMenus.REGISTRY.register(bus);
        LanlenixModTabs.REGISTRY.register(bus);

        // Ids run from 0 to 4 in the order of the calls below. Inserting or reordering a line
        // shifts every later id, so a new message belongs at the end.
        int id = 0;
        PACKET_HANDLER.registerMessage(id++, GearUpMessage.class, GearUpMessage::encode, GearUpMessage::decode, GearUpMessage::handle);
        PACKET_HANDLER.registerMessage(id++, GearDownMessage.class, GearDownMessage::encode, GearDownMessage::decode, GearDownMessage::handle);
        PACKET_HANDLER.registerMessage(id++, OpenVehicleInventoryMessage.class, OpenVehicleInventoryMessage::encode, OpenVehicleInventoryMessage::decode,
                OpenVehicleInventoryMessage::handle);
        PACKET_HANDLER.registerMessage(id++, ToggleLightMessage.class, ToggleLightMessage::encode, ToggleLightMessage::decode, ToggleLightMessage::handle);
        PACKET_HANDLER.registerMessage(id++, OpenCrateMessage.class, OpenCrateMessage::encode, OpenCrateMessage::decode, OpenCrateMessage::handle);
    }
}
