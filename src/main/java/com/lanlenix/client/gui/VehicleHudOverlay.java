/*
 * Draws a translucent panel near the lower left after GUI overlays render, showing the ridden
 * Lanlenix2Entity's gear, horizontal speed and fuel with a bar. Nothing is drawn unless the local
 * player exists and rides that entity. The fuel text is a percentage of the static MAX_FUEL, while
 * the bar is scaled against the entity's own getMaxFuel(), so the two can disagree.
 */
package com.lanlenix.client.gui;

import com.lanlenix.entity.Lanlenix2Entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lanlenix", value = Dist.CLIENT)
public class VehicleHudOverlay {

    private static final int BAR_WIDTH = 80;
    private static final int BAR_HEIGHT = 6;
    private static final int TEXT_COLOR = 0xFFFFFF;

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        Entity vehicle = player.m_20202_();
        if (!(vehicle instanceof Lanlenix2Entity lanlenix)) return;

        int gear = lanlenix.getVehicleGear();
        float fuel = lanlenix.getFuel();
        float maxFuel = Lanlenix2Entity.MAX_FUEL;
        float fuelPercentage = (fuel / maxFuel) * 100.0F;
        fuelPercentage = Math.max(0, Math.min(200, fuelPercentage));

        float maxFuelActual = lanlenix.getMaxFuel();
        float maxPercentage = (maxFuelActual / maxFuel) * 100.0F;

        // The factor 20 here and 3.6 below turn a per-tick distance into per-second and then km/h,
        // counting one unit as one metre. For example, 0.25 per tick gives 5 per second, shown as
        // 18.0 km/h.
        double speed = vehicle.m_20184_().m_165924_() * 20;

        GuiGraphics guiGraphics = event.getGuiGraphics();

        int screenHeight = mc.m_91268_().m_85446_();

        int x = 10;
        int y = screenHeight - 60;

        guiGraphics.m_280509_(x - 5, y - 5, x + BAR_WIDTH + 80, y + 50, 0xCC000000);
        guiGraphics.m_280488_(mc.f_91062_, "Kettenkrad", x, y, TEXT_COLOR);

        y += 12;
        guiGraphics.m_280488_(mc.f_91062_, "Gear: " + gear, x, y, TEXT_COLOR);

        y += 12;
        guiGraphics.m_280488_(mc.f_91062_, String.format("Spd: %.1f km/h", speed * 3.6), x, y, TEXT_COLOR);

        y += 12;
        guiGraphics.m_280488_(mc.f_91062_, String.format("Fuel: %d%%", (int) fuelPercentage), x, y, TEXT_COLOR);

        int fuelBarX = x + 75;
        int fuelBarY = y + 1;
        // Unclamped, this equals fuel / getMaxFuel() * BAR_WIDTH. With MAX_FUEL 100, getMaxFuel()
        // 150 and fuel 75, the text shows 75% but the bar is (75 / 150) * 80 = 40 pixels.
        int fuelWidth = (int) ((fuelPercentage / maxPercentage) * BAR_WIDTH);

        guiGraphics.m_280509_(fuelBarX, fuelBarY, fuelBarX + BAR_WIDTH, fuelBarY + BAR_HEIGHT, 0xFF333333);

        int fuelColor = fuelPercentage > 20 ? 0xFF00FF00 : 0xFFFF0000;
        guiGraphics.m_280509_(fuelBarX, fuelBarY, fuelBarX + fuelWidth, fuelBarY + BAR_HEIGHT, fuelColor);
    }
}
