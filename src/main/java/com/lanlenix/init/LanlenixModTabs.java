/*
 * Puts four mod items into one built-in creative tab as the tab's contents are built. REGISTRY is
 * declared for creative tabs under the mod id, but no tab is registered here.
 */
package com.lanlenix.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LanlenixModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "lanlenix");

	/**
	 * Runs on the mod event bus once per tab being built. Only the tab whose key matches the
	 * constant below gets the items, in the order listed.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		if (tabData.getTabKey() == CreativeModeTabs.f_257028_) {
			// Each get() resolves a registered item, so this must run after item registration has
			// completed.
			tabData.m_246326_(LanlenixModItems.KETTENKRADSPAWNITEM.get());
			tabData.m_246326_(LanlenixModItems.OIL_BUCKET.get());
			tabData.m_246326_(LanlenixModItems.CRATE.get());
			tabData.m_246326_(LanlenixModItems.BARREL.get());

		}
	}
}
