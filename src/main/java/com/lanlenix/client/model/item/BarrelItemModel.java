/*
 * Supplies GeckoLib with fixed geometry and texture paths for the barrel item, whatever animatable
 * is passed. BarrelItemRenderer builds one instance as its model. No animation resource is given,
 * since that method returns null.
 */
package com.lanlenix.client.model.item;

import com.lanlenix.item.BarrelItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BarrelItemModel extends GeoModel<BarrelItem> {
    /**
     * Resources resolve in the lanlenix namespace; the files must exist at these paths.
     */
    @Override
    public ResourceLocation getModelResource(BarrelItem animatable) {
        return new ResourceLocation("lanlenix", "geo/barrel.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BarrelItem animatable) {
        return new ResourceLocation("lanlenix", "textures/item/barrel.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BarrelItem animatable) {
        return null;
    }
}
