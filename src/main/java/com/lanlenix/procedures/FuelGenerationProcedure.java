/*
 * Seeds the persistent-data keys FuelEfficiency, MaxVehicleGear and MinVehicleGear with fixed
 * values, and puts a Lanlenix2Entity in gear 0.
 */
package com.lanlenix.procedures;

import com.lanlenix.entity.Lanlenix2Entity;

import net.minecraft.world.entity.Entity;

public class FuelGenerationProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// FuelOilConsumptionProcedure reads this key as the fuel burned per call; 0.003 replaces
		// its 0.005 fallback.
		entity.getPersistentData().m_128347_("FuelEfficiency", 0.003);
		entity.getPersistentData().m_128347_("MaxVehicleGear", 5);
		entity.getPersistentData().m_128347_("MinVehicleGear", -1);
		if (entity instanceof Lanlenix2Entity vehicle)
			vehicle.setVehicleGear(0);
	}
}
