/*
 * Drives the vehicle through riding, moving, fuel, collision, gears, headlight, HUD and smoke,
 * mostly by feeding input or key presses and counting ticks. A spawned vehicle starts at z 0.5.
 */
package com.lanlenix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanlenix.entity.Lanlenix2Entity;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.Vec3;
import toni.sodiumdynamiclights.SodiumDynamicLights;

import org.junit.jupiter.api.Test;

class DrivingTest {
    final TestWorld world = new TestWorld();

    DrivingTest() throws Exception { }

    @Test
    void spawnItemSpawnsASeededVehicleWithAClientCopy() {
        Lanlenix2Entity vehicle = world.spawn();
        // A fresh vehicle is seeded with a FuelEfficiency of 0.003 and starts in gear 0.
        assertEquals(0.003, vehicle.getPersistentData().m_128459_("FuelEfficiency"));
        assertEquals(0, vehicle.getVehicleGear());
        assertInstanceOf(Lanlenix2Entity.class, world.client(vehicle));
    }

    @Test
    void threeSeatsThenFullAndTheVehicleStopsWhenItsDriverLeaves() {
        Lanlenix2Entity vehicle = world.spawn();
        List<ServerPlayer> riders = List.of(world.player, world.mc.join("B"), world.mc.join("C"), world.mc.join("D"));
        riders.forEach(p -> vehicle.m_7111_(p, Vec3.f_82478_, InteractionHand.MAIN_HAND));
        // Three players get seats in boarding order; the fourth is refused with a message.
        assertEquals(riders.subList(0, 3), vehicle.m_20197_());
        assertEquals(List.of("Vehicle Completely Occupied"), riders.get(3).messages);
        world.mc.tick();
        // After one tick each seat sits at its offset from the vehicle: the driver +0.25 on z, the
        // second -0.325 on x, the third -1.10 on z.
        assertEquals(vehicle.m_20189_() + 0.25, world.player.m_20189_(), 1e-9);
        assertEquals(vehicle.m_20185_() - 0.325, riders.get(1).m_20185_(), 1e-9);
        assertEquals(vehicle.m_20189_() - 1.10, riders.get(2).m_20189_(), 1e-9);

        Lanlenix2Entity alone = world.spawn();
        alone.m_7111_(riders.get(3), Vec3.f_82478_, InteractionHand.MAIN_HAND);
        alone.setVehicleGear(3);
        alone.m_20334_(0.5, 0, 0.5);
        // When the only rider leaves, the gear drops from 3 to 0 and the motion set just before is
        // zeroed.
        riders.get(3).m_8127_();
        assertEquals(0, alone.getVehicleGear());
        assertEquals(Vec3.f_82478_, alone.m_20184_());
    }

    @Test
    void driverInputDrivesSteersBurnsFuelAndPlaysTheEngine() {
        Lanlenix2Entity vehicle = world.ride();
        vehicle.setFuel(64);
        vehicle.setVehicleGear(5);
        world.mc.setInput(1, 0, false);
        // With fuel 64, gear 5 and forward input, 40 ticks carry it past z 3, burn fuel, turn the
        // wheels and play lanlenix:engine.
        world.ticks(40);
        assertTrue(vehicle.m_20189_() > 3, "moved forward: " + vehicle.m_20189_());
        assertTrue(vehicle.getFuel() < 64);
        assertTrue(vehicle.getWheelRotation() > 0);
        assertTrue(world.mc.serverLevel.sounds.stream().anyMatch(s -> s.toString().equals("lanlenix:engine")));
        // A second input value of 1 held for five ticks turns the yaw negative.
        world.mc.setInput(1, 1, false);
        world.ticks(5);
        assertTrue(vehicle.m_146908_() < 0, "turned: " + vehicle.m_146908_());
    }

    @Test
    void noFuelOrNeutralDoesNotDrive() {
        Lanlenix2Entity dry = world.ride();
        dry.setVehicleGear(3);
        world.mc.setInput(1, 0, false);
        world.ticks(20);
        Lanlenix2Entity neutral = world.spawn();
        neutral.setFuel(64);
        neutral.m_7111_(world.mc.join("B"), Vec3.f_82478_, InteractionHand.MAIN_HAND);
        ((ServerPlayer) neutral.m_20197_().get(0)).f_20902_ = 1;
        world.ticks(20);
        // The dry vehicle had input but no fuel. The neutral one had fuel and f_20902_ set
        // straight on its rider, but stayed in gear 0. Neither moves from z 0.5, and the neutral
        // one keeps all 64 fuel.
        assertEquals(0.5, dry.m_20189_(), 1e-9);
        assertEquals(0.5, neutral.m_20189_(), 1e-9);
        assertEquals(64, neutral.getFuel());
    }

    @Test
    void ramPushesAndHurtsOnlyAtHighGearAndSpeed() throws Exception {
        for (int gear : new int[] { 1, 5 }) {
            // Each gear runs in a fresh TestWorld, so the first run's push and damage cannot carry
            // over into the second.
            TestWorld w = new TestWorld();
            Lanlenix2Entity vehicle = w.ride();
            ServerPlayer target = w.mc.join("Target");
            target.m_6034_(0.5, 0, 3.5);
            vehicle.setFuel(64);
            vehicle.setVehicleGear(gear);
            w.player.f_20902_ = 1;
            // The target stands 3 blocks ahead. Ticks run until its f_82480_ motion turns positive
            // or 200 have passed. Both gears push it, but only gear 5 takes it below 20 health.
            for (int i = 0; i < 200 && target.m_20184_().f_82480_ <= 0; i++) w.mc.tick();
            assertTrue(target.m_20184_().f_82480_ > 0, "pushed in gear " + gear);
            assertEquals(gear == 5, target.m_21223_() < 20, "hurt in gear " + gear);
        }
    }

    @Test
    void aVehicleInGearWithoutSpeedPushesNoOne() {
        Lanlenix2Entity vehicle = world.ride();
        ServerPlayer bystander = world.mc.join("B");
        vehicle.setFuel(64);
        vehicle.setVehicleGear(1);
        // At y 10 with no input the vehicle only falls, so the bystander one block to the side
        // must not get positive f_82480_ motion on any of the five ticks.
        vehicle.m_6034_(0.5, 10, 0.5);
        bystander.m_6034_(1.5, 10, 0.5);
        for (int i = 0; i < 5; i++) {
            world.mc.tick();
            assertTrue(bystander.m_20184_().f_82480_ <= 0, "pushed up while falling straight down");
        }
    }

    @Test
    void gearKeysShiftWithinMinusOneToFive() {
        Lanlenix2Entity vehicle = world.ride();
        world.mc.pressKey(66);
        // After two ticks the server, the chat message and the client copy all show gear 1.
        world.ticks(2);
        assertEquals(1, vehicle.getVehicleGear());
        assertEquals(List.of("Gear: 1"), world.player.messages);
        assertEquals(1, world.client(vehicle).getVehicleGear());
        // Six more presses would reach 7 but stop at 5; eight presses down from 5 would reach -3
        // but stop at -1.
        for (int i = 0; i < 6; i++) world.mc.pressKey(66);
        world.mc.tick();
        assertEquals(5, vehicle.getVehicleGear());
        for (int i = 0; i < 8; i++) world.mc.pressKey(86);
        world.mc.tick();
        assertEquals(-1, vehicle.getVehicleGear());
    }

    @Test
    void headlightKeyLightsTheSectionsAroundTheHeadlightUntilSwitchedOff() {
        Lanlenix2Entity vehicle = world.ride();
        // At z 14 the vehicle is two blocks short of z 16, so the light in front reaches into the
        // next section along z.
        vehicle.m_6034_(0.5, 0, 14);
        Lanlenix2Entity copy = world.client(vehicle);
        world.mc.pressKey(76);
        world.ticks(3);
        assertTrue(vehicle.isHeadlightOn() && copy.isHeadlightOn());
        assertTrue(SodiumDynamicLights.get().isTracked(copy.getDynamicLights()));
        world.mc.frame();
        List<Long> lit = List.copyOf(world.mc.levelRenderer.rebuiltSections);
        // One frame rebuilds eight distinct sections, including the packed section (0, 0, 1).
        assertEquals(8, lit.size());
        assertEquals(8, lit.stream().distinct().count());
        assertTrue(lit.contains(new BlockPos(0, 0, 1).asLong()), "the headlight's section, past the chunk border");
        world.mc.levelRenderer.rebuiltSections.clear();
        world.mc.pressKey(76);
        world.ticks(3);
        assertFalse(SodiumDynamicLights.get().isTracked(copy.getDynamicLights()));
        // Switching the light off untracks it and rebuilds the same eight sections again.
        assertEquals(Set.copyOf(lit), Set.copyOf(world.mc.levelRenderer.rebuiltSections));
    }

    @Test
    void hudShowsGearSpeedAndFuelWhileRiding() {
        Lanlenix2Entity vehicle = world.ride();
        vehicle.setFuel(32);
        world.mc.tick();
        List<String> drawn = world.mc.frame().drawn;
        // Fuel 32 shows as 50%, which is 32 of a 64 cap. The fill entry and the one-decimal speed
        // pattern must match exactly.
        assertTrue(drawn.containsAll(List.of("text Kettenkrad", "text Gear: 0", "text Fuel: 50%", "fill 85 217 125 223 ff00ff00")), drawn.toString());
        assertTrue(drawn.stream().anyMatch(d -> d.matches("text Spd: \\d+\\.\\d km/h")));
    }

    @Test
    void damagedVehicleSmokesByHealthBand() {
        Lanlenix2Entity vehicle = world.spawn();
        vehicle.m_21153_(10);
        // Health 10 produces three smoke particle kinds on the client. At 80, once the list is
        // cleared, one more tick adds none.
        world.ticks(2);
        assertTrue(world.mc.f_91073_.particles.containsAll(List.of(ParticleTypes.f_123762_, ParticleTypes.f_123744_, ParticleTypes.f_123777_)));
        vehicle.m_21153_(80);
        world.ticks(2);
        world.mc.f_91073_.particles.clear();
        world.mc.tick();
        assertTrue(world.mc.f_91073_.particles.isEmpty());
    }
}
