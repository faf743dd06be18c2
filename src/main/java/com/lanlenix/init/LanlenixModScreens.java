/*
 * On client setup, links each menu type to the screen that draws it.
 */
package com.lanlenix.init;

import com.lanlenix.client.gui.CrateInventoryScreen;
import com.lanlenix.client.gui.InventoryGuiScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LanlenixModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers both links to the main thread, since setup listeners can run in
		// parallel. LoadingTest expects the screens to be keyed in this order.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(LanlenixModMenus.CRATE_INVENTORY.get(), CrateInventoryScreen::new);
			MenuScreens.m_96206_(LanlenixModMenus.INVENTORY_GUI.get(), InventoryGuiScreen::new);
		});
	}
}
