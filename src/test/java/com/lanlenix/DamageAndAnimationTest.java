/*
 * Checks how the vehicle takes hits and dies, which animation its movement controller plays, and
 * that the crate and barrel items render. JUnit builds a new instance for each test, so each test
 * gets its own TestWorld and the recorded sounds and particles start empty.
 */
package com.lanlenix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanlenix.client.renderer.item.BarrelItemRenderer;
import com.lanlenix.client.renderer.item.CrateItemRenderer;
import com.lanlenix.entity.Lanlenix2Entity;
import com.lanlenix.init.LanlenixModItems;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import software.bernie.geckolib.core.animation.AnimationController;

import org.junit.jupiter.api.Test;

class DamageAndAnimationTest {
    final TestWorld world = new TestWorld();

    DamageAndAnimationTest() throws Exception { }

    /**
     * Sound ids in the order the server played them, turned into strings so they compare with
     * literal names.
     */
    List<String> sounds() { return world.mc.serverLevel.sounds.stream().map(String::valueOf).toList(); }

    @Test
    void ignoredDamageKindsLeaveHealthAndOthersHurt() {
        Lanlenix2Entity vehicle = world.spawn();
        // An arrow built from a bare builder serves as the direct entity of a MOB_ATTACK source,
        // and the vehicle rejects that hit.
        AbstractArrow arrow = EntityType.Builder.<AbstractArrow>m_20704_(AbstractArrow::new, MobCategory.MISC).m_20712_("arrow").create(world.mc.serverLevel);
        assertFalse(vehicle.m_6469_(new DamageSource(DamageTypes.MOB_ATTACK, arrow), 10));
        // These six damage types, each with no source entity, are also rejected.
        for (var type : List.of(DamageTypes.f_268450_, DamageTypes.f_268526_, DamageTypes.f_268585_, DamageTypes.f_268631_, DamageTypes.f_268714_, DamageTypes.f_268722_))
            assertFalse(vehicle.m_6469_(new DamageSource(type, null), 10));
        assertEquals(100, vehicle.m_21223_());
        // A player attack of 10 is accepted and leaves 100 - 10 = 90. The rejected hits above
        // played no sound, so only this one is recorded.
        assertTrue(vehicle.m_6469_(world.player.m_269291_().m_269333_(world.player), 10));
        assertEquals(90, vehicle.m_21223_());
        assertEquals(List.of("minecraft:entity.zombie.attack_iron_door"), sounds());
    }

    @Test
    void deathExplodesDropsTheInventoryAndRemovesTheVehicleTwentyTicksLater() {
        Lanlenix2Entity vehicle = world.spawn();
        ItemStack cursed = new ItemStack(Items.f_42446_);
        // The enchantment compound is built by hand with a vanishing curse entry, so only the
        // f_42416_ stack in slot 0 should drop.
        cursed.m_41784_().m_128365_("Enchantments", new CompoundTag());
        cursed.m_41783_().m_128469_("Enchantments").m_128379_("minecraft:vanishing_curse", true);
        VehicleUseTest.handler(vehicle).setStackInSlot(0, new ItemStack(Items.f_42416_));
        VehicleUseTest.handler(vehicle).setStackInSlot(1, cursed);
        vehicle.m_6469_(world.player.m_269291_().m_269333_(world.player), 1000);
        // 1000 damage kills in one hit. The sounds are the hit, an explosion, death and a second
        // explosion, and the particle pair f_123813_, f_123755_ is recorded twice.
        assertEquals(List.of("minecraft:entity.zombie.attack_iron_door", "minecraft:entity.generic.explode", "minecraft:entity.generic.death",
                "minecraft:entity.generic.explode"), sounds());
        assertEquals(List.of(ParticleTypes.f_123813_, ParticleTypes.f_123755_, ParticleTypes.f_123813_, ParticleTypes.f_123755_), world.mc.serverLevel.particles);
        assertEquals(List.of(Items.f_42416_), world.mc.serverLevel.entities().stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ((ItemEntity) e).getItem().m_41720_()).toList());
        // Removal is counted from the killing hit: the vehicle is still present after 19 ticks and
        // gone on both sides after the 20th.
        world.ticks(19);
        assertFalse(vehicle.isRemoved());
        world.mc.tick();
        assertTrue(vehicle.isRemoved() && world.client(vehicle).isRemoved());
    }

    @Test
    void movementControllerPlaysIdleMoveAndClimbAtTheirSpeeds() {
        Lanlenix2Entity vehicle = world.ride();
        Lanlenix2Entity copy = world.client(vehicle);
        // The controllers are read from the client copy, keyed by that copy's own id.
        var controllers = copy.getAnimatableInstanceCache().getManagerForId(copy.m_19879_()).getAnimationControllers();
        AnimationController<?> movement = controllers.get("movement");
        world.mc.frame();
        assertEquals("idle", movement.getCurrentAnimationName());
        // Before any input it plays idle at speed 0.3.
        assertEquals(0.3, movement.getAnimationSpeed(), 1e-6);
        vehicle.setFuel(64);
        vehicle.setVehicleGear(5);
        world.mc.setInput(1, 0, false);
        world.ticks(20);
        world.mc.frame();
        assertEquals("animation.lanlenix2.move", movement.getCurrentAnimationName());
        // The speed is 0.8 of the wheel speed with a floor of 0.5; a wheel speed of 0.5 would give
        // 0.4 and so play at 0.5.
        assertEquals(Math.max(0.5, copy.getWheelSpeed() * 0.8), movement.getAnimationSpeed(), 1e-6);
        // Lifting the vehicle to y 1 for a tick switches the animation to climb, at 0.4 of the
        // wheel speed with a floor of 0.2.
        vehicle.m_6034_(vehicle.m_20185_(), 1, vehicle.m_20189_());
        world.mc.tick();
        world.mc.frame();
        assertEquals("animation.lanlenix2.climb", movement.getCurrentAnimationName());
        assertEquals(Math.max(0.2, copy.getWheelSpeed() * 0.4), movement.getAnimationSpeed(), 1e-6);
        // The procedure controller stays stopped through all of this.
        assertEquals(AnimationController.State.STOPPED, controllers.get("procedure").getAnimationState());
    }

    @Test
    void crateAndBarrelItemsDrawThroughTheirGeckoLibRenderers() {
        var crate = IClientItemExtensions.of(LanlenixModItems.CRATE.get()).getCustomRenderer();
        var barrel = IClientItemExtensions.of(LanlenixModItems.BARREL.get()).getCustomRenderer();
        // Passes when both items report the expected renderer type and drawing a plain stack does
        // not throw.
        assertInstanceOf(CrateItemRenderer.class, crate).renderByItem(new ItemStack(LanlenixModItems.CRATE.get()));
        assertInstanceOf(BarrelItemRenderer.class, barrel).renderByItem(new ItemStack(LanlenixModItems.BARREL.get()));
    }
}
