/*
 * Burns fuel for a Lanlenix2Entity in any gear but 0, subtracting the FuelEfficiency value from
 * persistent data and keeping the result at zero or above.
 */
package com.lanlenix.procedures;

import com.lanlenix.entity.Lanlenix2Entity;

import net.minecraft.world.entity.Entity;

public class FuelOilConsumptionProcedure {
	public static void execute(Entity entity) {
		// Runs only when the level's m_5776_() is false, the opposite of the particle code in
		// HealthsystemProcedure.
		if (entity.m_9236_().m_5776_())
			return;

		if (entity instanceof Lanlenix2Entity vehicle) {
			float currentFuel = vehicle.getFuel();
			int vehicleGear = vehicle.getVehicleGear();

			if (vehicleGear == 0 || currentFuel <= 0) {
				return;
			}

			double efficiencyFromData = entity.getPersistentData().m_128459_("FuelEfficiency");
			// A stored value of zero or below falls back to 0.005. For example, fuel 1.0 with
			// 0.003 stored becomes 0.997.
			double efficiency = efficiencyFromData > 0 ? efficiencyFromData : 0.005;

			float newFuel = (float) (currentFuel - efficiency);
			if (newFuel < 0) {
				newFuel = 0;
			}
			vehicle.setFuel(newFuel);
		}
	}
}
