/*
 * Carries an empty client-to-server request that raises the gear of the vehicle the sender is
 * riding, capped at 5. No data is encoded. The handler queues work on the server thread that reads
 * the vehicle's gear, increments it, stores it and shows the new value to the player.
 */
package com.lanlenix.network;

import com.lanlenix.entity.Lanlenix2Entity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class GearUpMessage {

    public GearUpMessage() {}

    public static void encode(GearUpMessage msg, FriendlyByteBuf buf) {}
    public static GearUpMessage decode(FriendlyByteBuf buf) { return new GearUpMessage(); }

    /**
     * The work runs on the server thread. Requests with no sender, or from a player not riding an
     * Lanlenix2Entity, do nothing.
     */
    public static void handle(GearUpMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                Entity mount = player.m_20202_();
                if (mount instanceof Lanlenix2Entity vehicle) {
                    int gear = vehicle.getVehicleGear();
                    // Example: at 4 the gear becomes 5 and "Gear: 5" is shown; at 5 the press does
                    // nothing and no message is sent.
                    if (gear < 5) { // máximo 5 marchas
                        gear++;
                        vehicle.setVehicleGear(gear);

                        // The text uses the value just stored, so it matches the vehicle's gear
                        // after the change.
                        player.m_5661_(Component.m_237113_("Gear: " + gear), true);
                    }

                }
            }
        });
        // Set outside the queued task, so the packet counts as handled before the gear actually
        // changes.
        ctx.get().setPacketHandled(true);
    }
}
