/*
 * Carries an empty client-to-server request that asks the vehicle the sender is riding to open its
 * crate inventory for that player. Nothing is written to or read from the buffer. The handler
 * hands the actual opening to Lanlenix2Entity.openCrateInventory on the server thread.
 */
package com.lanlenix.network;

import com.lanlenix.entity.Lanlenix2Entity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class OpenCrateMessage {

    public OpenCrateMessage() {}

    public static void encode(OpenCrateMessage msg, FriendlyByteBuf buf) {}
    public static OpenCrateMessage decode(FriendlyByteBuf buf) { return new OpenCrateMessage(); }

    /**
     * The work runs on the server thread. The GUI opens only when the sender is riding an
     * Lanlenix2Entity.
     */
    public static void handle(OpenCrateMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Logs to standard output on every received request, even when no GUI ends up opening.
            System.out.println("Mensaje recibido");
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                Entity mount = player.m_20202_();
                if (mount instanceof Lanlenix2Entity vehicle) {
                    // Passing the server player lets the vehicle open the screen for that player.
                    vehicle.openCrateInventory(player);
                    System.out.println("Intentando abrir GUI");
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
