/*
 * Ties the vehicle type to Lanlenix2Renderer on the client only; the Dist.CLIENT filter keeps this
 * class and its renderer imports off a dedicated server.
 */
package com.lanlenix.init;

import com.lanlenix.client.renderer.Lanlenix2Renderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LanlenixModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(LanlenixModEntities.LANLENIX_2.get(), Lanlenix2Renderer::new);
	}
}
