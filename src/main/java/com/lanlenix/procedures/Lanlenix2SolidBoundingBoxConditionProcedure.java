/*
 * A condition that answers true for every world and position, whatever the arguments.
 */
package com.lanlenix.procedures;

import net.minecraft.world.level.LevelAccessor;

/**
 * The vehicle is always solid, so other entities collide with it.
 */
public class Lanlenix2SolidBoundingBoxConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		return true;
	}
}
