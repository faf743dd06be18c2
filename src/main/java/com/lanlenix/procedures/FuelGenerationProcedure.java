package com.lanlenix.procedures;

import com.lanlenix.entity.Lanlenix2Entity;

import net.minecraft.world.entity.Entity;

/**
 * Seeds this entity's tuning values and resets the gear to neutral (0).
 */
public class FuelGenerationProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			_ent.getPersistentData().m_128347_("FuelEfficiency", 0.003);
		}
		{
			Entity _ent = entity;
			// Gears -1 to 5 match the seven GEAR_MULTIPLIERS entries in VehicleShiftProcedure.
			_ent.getPersistentData().m_128347_("MaxVehicleGear", 5);
		}
		{
			Entity _ent = entity;
			_ent.getPersistentData().m_128347_("MinVehicleGear", -1);
		}
		if (entity instanceof Lanlenix2Entity _datEntSetI)
			_datEntSetI.setVehicleGear((int) (0));
	}
}
