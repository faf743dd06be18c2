/*
 * Each instance loads the mod, starts a world and joins a player named Tester. Its helpers act as
 * that player and step the game one tick at a time, and the client sees any change only after a
 * tick.
 */
package com.lanlenix;

import com.lanlenix.entity.Lanlenix2Entity;
import com.lanlenix.init.LanlenixModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseOnContext;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** The mod loaded as the game loads it, a new world, and the steps a player takes in it. */
final class TestWorld {
    final Minecraft mc;
    final ServerPlayer player;

    TestWorld() throws Exception {
        ModLoader.load(Dist.CLIENT);
        mc = Minecraft.m_91087_();
        mc.startWorld();
        player = mc.join("Tester");
    }

    /** Uses the spawn item on the ground; after a tick the client has the vehicle too. */
    Lanlenix2Entity spawn() {
        hold(player, LanlenixModItems.KETTENKRADSPAWNITEM.get());
        player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().useOn(new UseOnContext(mc.serverLevel, player, InteractionHand.MAIN_HAND, new BlockPos(0, -1, 0)));
        mc.tick();
        // reduce keeps the last vehicle the stream yields, so a second spawn in one world returns
        // the newer vehicle, as DrivingTest relies on with alone.
        return (Lanlenix2Entity) mc.serverLevel.entities().stream().filter(e -> e instanceof Lanlenix2Entity).reduce((a, b) -> b).orElseThrow();
    }

    /** The vehicle with the player aboard as driver, synced to the client. */
    Lanlenix2Entity ride() {
        Lanlenix2Entity vehicle = spawn();
        vehicle.m_7111_(player, Vec3.f_82478_, InteractionHand.MAIN_HAND);
        mc.tick();
        return vehicle;
    }

    /** Sneaking right-click on the vehicle with the item in the main hand. */
    void sneakUse(Lanlenix2Entity vehicle, ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        player.setShiftKeyDown(true);
        vehicle.m_7111_(player, Vec3.f_82478_, InteractionHand.MAIN_HAND);
        // Sneaking is switched off again so that later interactions are plain. The caller keeps
        // the stack and can check what the use consumed.
        player.setShiftKeyDown(false);
    }

    static void hold(ServerPlayer p, ItemLike item) { p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item)); }

    @SuppressWarnings("unchecked")
    <T extends Entity> T client(T server) { return (T) mc.f_91073_.m_6815_(server.m_19879_()); }

    void ticks(int n) { for (int i = 0; i < n; i++) mc.tick(); }
}
