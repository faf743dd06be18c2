/*
 * An empty message type: encode and decode move no bytes, and handle does all the work on the
 * receiving side by calling the vehicle's openInventory.
 */
package com.lanlenix.network;

import com.lanlenix.entity.Lanlenix2Entity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-to-server request to open the inventory of the ridden vehicle. It carries no payload.
 */
public class OpenVehicleInventoryMessage {

    public OpenVehicleInventoryMessage() {}

    /**
     * Nothing is written, so decode reads nothing and builds a new instance; adding a field means
     * changing both together.
     */
    public static void encode(OpenVehicleInventoryMessage msg, FriendlyByteBuf buf) {}
    public static OpenVehicleInventoryMessage decode(FriendlyByteBuf buf) { return new OpenVehicleInventoryMessage(); }

    /**
     * The work runs on the server thread. The inventory opens only when the sender is riding an
     * Lanlenix2Entity.
     */
    public static void handle(OpenVehicleInventoryMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // getSender is read inside the queued task. It is null when no player sent the packet,
            // and then nothing happens.
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                Entity mount = player.m_20202_();
                if (mount instanceof Lanlenix2Entity vehicle) {
                    vehicle.openInventory(player);
                }
            }
        });
        // The packet is marked handled at once, outside the task, whether or not a vehicle is
        // found.
        ctx.get().setPacketHandled(true);
    }
}
