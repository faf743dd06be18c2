/*
 * Renders every Lanlenix2Entity through GeckoLib with a new Lanlenix2Model, so that model decides
 * the geometry, texture and animations.
 */
package com.lanlenix.client.renderer;

import com.lanlenix.client.model.Lanlenix2Model;
import com.lanlenix.entity.Lanlenix2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Lanlenix2Renderer extends GeoEntityRenderer<Lanlenix2Entity> {
    public Lanlenix2Renderer(EntityRendererProvider.Context context) {
        super(context, new Lanlenix2Model());
    }
}
