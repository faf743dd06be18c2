/*
 * Renders the barrel item through GeckoLib with a BarrelItemModel created per renderer instance.
 */
package com.lanlenix.client.renderer.item;

import com.lanlenix.client.model.item.BarrelItemModel;
import com.lanlenix.item.BarrelItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class BarrelItemRenderer extends GeoItemRenderer<BarrelItem> {
    public BarrelItemRenderer() {
        super(new BarrelItemModel());
    }
}
