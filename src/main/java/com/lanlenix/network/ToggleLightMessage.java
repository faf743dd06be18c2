/*
 * Carries an empty client-to-server request that flips the headlight state of the vehicle the
 * sender is riding. The handler runs on the server thread and ignores senders that are absent or
 * not mounted on a Lanlenix2Entity.
 */
package com.lanlenix.network;

import com.lanlenix.entity.Lanlenix2Entity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class ToggleLightMessage {

    public ToggleLightMessage() {}

    public static void encode(ToggleLightMessage msg, FriendlyByteBuf buf) {}
    public static ToggleLightMessage decode(FriendlyByteBuf buf) { return new ToggleLightMessage(); }

    public static void handle(ToggleLightMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                Entity mount = player.m_20202_();
                if (mount instanceof Lanlenix2Entity vehicle) {
                    // Alternar el estado
                    vehicle.setHeadlightOn(!vehicle.isHeadlightOn());
                }
            }
        });
        // Marked handled immediately; the toggle itself happens when the queued task runs.
        ctx.get().setPacketHandled(true);
    }
}
