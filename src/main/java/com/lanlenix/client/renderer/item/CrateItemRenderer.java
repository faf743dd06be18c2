/*
 * Renders the crate item through GeckoLib with a CrateItemModel created per renderer instance.
 */
package com.lanlenix.client.renderer.item;

import com.lanlenix.client.model.item.CrateItemModel;
import com.lanlenix.item.CrateItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class CrateItemRenderer extends GeoItemRenderer<CrateItem> {
    public CrateItemRenderer() {
        super(new CrateItemModel());
    }
}
