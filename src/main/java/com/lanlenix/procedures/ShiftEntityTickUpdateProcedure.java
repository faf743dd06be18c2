/*
 * Runs fuel burn, then driving, then damage smoke for one entity, so driving sees fuel already
 * reduced this call.
 */
package com.lanlenix.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ShiftEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;

		FuelOilConsumptionProcedure.execute(entity);
		VehicleShiftProcedure.execute(entity);
		HealthsystemProcedure.execute(world, entity);
	}
}
