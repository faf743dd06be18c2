/*
 * Defines an unstackable-style barrel item rendered through GeckoLib, plus static helpers that
 * store and read a fuel amount in the stack's NBT. A vehicle can call saveFuelToItem with its fuel
 * total so the excess above the vehicle's maximum travels with the item, and loadFuelFromItem
 * reads it back later.
 */
package com.lanlenix.item;

import com.lanlenix.client.renderer.item.BarrelItemRenderer;
import com.lanlenix.entity.Lanlenix2Entity;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BarrelItem extends Item implements GeoItem {
    /**
     * One instance cache per item, created from this item and returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);


    public BarrelItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.COMMON));
        // Registers the item so GeckoLib can sync its animations between server and client.
        GeoItem.registerSyncedAnimatable(this);
    }

    /**
     * No animation controllers are added, so the model renders without animation.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) { }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // The renderer is created once per extension object and reused for every draw.
            private final BlockEntityWithoutLevelRenderer renderer = new BarrelItemRenderer();
            @Override public BlockEntityWithoutLevelRenderer getCustomRenderer() { return renderer; }
        });
    }
    /**
     * Each call overwrites any earlier BarrelFuel value. Example: a total 10 above
     * Lanlenix2Entity.MAX_FUEL stores 10; a total at or below the maximum stores 0.
     */
    public static void saveFuelToItem(ItemStack barrelStack, float currentVehicleFuel) {
        CompoundTag nbt = barrelStack.m_41784_();

        // guardamos el fuel que sobrepasa 64
        float fuelInBarrel = Math.max(0, currentVehicleFuel - Lanlenix2Entity.MAX_FUEL);
        nbt.m_128350_("BarrelFuel", fuelInBarrel);
    }

    /**
     * A stack with no tag, or one without the BarrelFuel key, yields 0, so a fresh barrel reads as
     * empty.
     */
    public static float loadFuelFromItem(ItemStack barrelStack) {
        CompoundTag nbt = barrelStack.m_41783_();
        if (nbt != null && nbt.m_128441_("BarrelFuel")) {
            return nbt.m_128457_("BarrelFuel");
        }
        return 0.0f;
    }


}
