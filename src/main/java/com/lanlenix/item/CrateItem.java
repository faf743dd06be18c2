/*
 * Defines a crate item rendered through GeckoLib that can carry a vehicle's whole inventory in its
 * NBT. saveInventoryToItem serializes an ItemStackHandler into the stack under BlockEntityTag, and
 * loadInventoryFromItem writes that data back into a handler. When no data is present, it empties
 * the handler instead. The client side supplies a custom renderer through initializeClient.
 */
package com.lanlenix.item;

import com.lanlenix.client.renderer.item.CrateItemRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.items.ItemStackHandler;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CrateItem extends Item implements GeoItem {
    /**
     * Per-item animation cache handed to GeckoLib through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);


    public CrateItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.COMMON));
        GeoItem.registerSyncedAnimatable(this);
    }

    /**
     * No controllers are registered, so the crate has no animations.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) { }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private final BlockEntityWithoutLevelRenderer renderer = new CrateItemRenderer();
            @Override public BlockEntityWithoutLevelRenderer getCustomRenderer() { return renderer; }
        });
    }

    /**
     * Replaces any earlier BlockEntityTag on the stack with the handler's current contents, so the
     * stack mirrors the inventory at save time.
     */
    public static void saveInventoryToItem(ItemStack boxStack, ItemStackHandler vehicleInventory) {
        CompoundTag nbt = boxStack.m_41784_();

        // guardamos todo el inventario del vehicle
        nbt.m_128365_("BlockEntityTag", vehicleInventory.serializeNBT());
    }

    /**
     * The handler passed in is modified in place; nothing is returned.
     */
    public static void loadInventoryFromItem(ItemStack boxStack, ItemStackHandler vehicleInventory) {
        CompoundTag nbt = boxStack.m_41783_();
        if (nbt != null && nbt.m_128441_("BlockEntityTag")) {
            vehicleInventory.deserializeNBT(nbt.m_128469_("BlockEntityTag"));
        } else {
            // limpiamos si no hay inventario
            for (int i = 0; i < vehicleInventory.getSlots(); i++) {
                vehicleInventory.setStackInSlot(i, ItemStack.f_41583_);
            }
        }
    }

}
