/*
 * Carries an empty client-to-server request that lowers the gear of the vehicle the sender is
 * riding. It serializes no fields: encode writes nothing and decode builds a fresh instance.
 * handle queues the change on the server thread, then reports the new gear back to the player.
 */
package com.lanlenix.network;

import com.lanlenix.entity.Lanlenix2Entity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class GearDownMessage {
    public GearDownMessage() {}

    public static void encode(GearDownMessage msg, FriendlyByteBuf buf) {}
    public static GearDownMessage decode(FriendlyByteBuf buf) { return new GearDownMessage(); }

    /**
     * The work runs on the server thread. Requests with no sender, or from a player not riding an
     * Lanlenix2Entity, do nothing.
     */
    public static void handle(GearDownMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                Entity mount = player.m_20202_();
                if (mount instanceof Lanlenix2Entity vehicle) {
                    // The gear value lives on the vehicle entity, so each press reads the current
                    // gear and writes it back.
                    int gear = vehicle.getVehicleGear();
                    // Lowering happens only from values above -1, so -1 is the lowest reachable
                    // gear. Example: at 0 the gear becomes -1 and shows "Gear: -1"; a further
                    // press at -1 changes nothing and sends no text.
                    if (gear > -1) { // mínimo -1
                        gear--;
                        vehicle.setVehicleGear(gear);

                        player.m_5661_(Component.m_237113_("Gear: " + gear), true);
                    }

                }
            }
        });
        // Marked handled right away on the network thread; the queued work still runs later.
        ctx.get().setPacketHandled(true);
    }

}
