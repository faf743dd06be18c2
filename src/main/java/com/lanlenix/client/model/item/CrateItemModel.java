/*
 * Supplies GeckoLib with fixed geometry and texture paths for the crate item, whatever animatable
 * is passed. CrateItemRenderer builds one instance as its model. The animation resource method
 * returns null.
 */
package com.lanlenix.client.model.item;

import com.lanlenix.item.CrateItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CrateItemModel extends GeoModel<CrateItem> {
    /**
     * Resources resolve in the lanlenix namespace; the files must exist at these paths.
     */
    @Override
    public ResourceLocation getModelResource(CrateItem animatable) {
        return new ResourceLocation("lanlenix", "geo/crate.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CrateItem animatable) {
        return new ResourceLocation("lanlenix", "textures/item/crate.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CrateItem animatable) {
        return null;
    }
}
