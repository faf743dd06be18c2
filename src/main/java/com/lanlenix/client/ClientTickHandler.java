/*
 * Turns the mod's key mappings into server messages once per client tick while the player rides a
 * Lanlenix2Entity. Each mapping has its own loop that repeats until m_90859_ returns false, so
 * every press queued since the last tick sends one message. Messages go out in a fixed order: gear
 * up, gear down, vehicle inventory, light, crate. The mappings come from KeyBindings, and all()
 * there must list every mapping so that presses made on foot are drained too.
 */
package com.lanlenix.client;

import com.lanlenix.LanlenixMod;
import com.lanlenix.entity.Lanlenix2Entity;
import com.lanlenix.network.GearDownMessage;
import com.lanlenix.network.GearUpMessage;
import com.lanlenix.network.OpenCrateMessage;
import com.lanlenix.network.OpenVehicleInventoryMessage;
import com.lanlenix.network.ToggleLightMessage;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lanlenix", value = Dist.CLIENT)
public class ClientTickHandler {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires at both START and END of each tick, so filtering on END sends each
        // message once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        // Both fields must be set before the vehicle check below dereferences f_91074_.
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            return;
        }

        // Key presses are read only while riding an Lanlenix2Entity. Presses made on foot are
        // consumed here, so they are not all sent on mounting.
        if (!(mc.f_91074_.m_20202_() instanceof Lanlenix2Entity)) {
            for (KeyMapping key : KeyBindings.all())
                while (key.m_90859_());
            return;
        }

        while (KeyBindings.gearUpKey.m_90859_()) {
            LanlenixMod.PACKET_HANDLER.sendToServer(new GearUpMessage());
        }

        while (KeyBindings.gearDownKey.m_90859_()) {
            LanlenixMod.PACKET_HANDLER.sendToServer(new GearDownMessage());
        }

        while (KeyBindings.openVehicleInventoryKey.m_90859_()) {
            if (mc.f_91074_.m_20202_() instanceof Lanlenix2Entity) {
                LanlenixMod.PACKET_HANDLER.sendToServer(new OpenVehicleInventoryMessage());
            }
        }
        
        while (KeyBindings.toggleLightKey.m_90859_()) {
            LanlenixMod.PACKET_HANDLER.sendToServer(new ToggleLightMessage());
        }

        while (KeyBindings.openCrateKey.m_90859_()) {
            LanlenixMod.PACKET_HANDLER.sendToServer(new OpenCrateMessage());
        }
    }
}
