/*
 * Points GeckoLib at the vehicle's fixed geometry and animation files, and at a texture chosen for
 * each entity.
 */
package com.lanlenix.client.model;

import com.lanlenix.entity.Lanlenix2Entity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Lanlenix2Model extends GeoModel<Lanlenix2Entity> {
    @Override
    public ResourceLocation getModelResource(Lanlenix2Entity animatable) {
        return new ResourceLocation("lanlenix", "geo/lanlenix2.geo.json");
    }

    /**
     * The texture follows the vehicle's synced texture name.
     */
    @Override
    public ResourceLocation getTextureResource(Lanlenix2Entity animatable) {
        // A new location is built on every call; for the name "lanlenix2_camo" the path is
        // lanlenix:textures/entities/lanlenix2_camo.png.
        return new ResourceLocation("lanlenix", "textures/entities/" + animatable.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(Lanlenix2Entity animatable) {
        return new ResourceLocation("lanlenix", "animations/lanlenix2.animation.json");
    }
}
