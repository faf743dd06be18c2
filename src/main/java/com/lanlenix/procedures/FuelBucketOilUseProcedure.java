/*
 * Decides whether an interaction with the vehicle starts refuelling, looking only at the main
 * hand.
 */
package com.lanlenix.procedures;

import com.lanlenix.entity.Lanlenix2Entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * A player holding fuel (an item of Lanlenix2Entity.FUEL_TAG) in the main hand starts refuelling
 * the vehicle.
 */
public class FuelBucketOilUseProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		// All three checks must pass. Fuel in the off hand never counts, and a target that is not
		// a Lanlenix2Entity or a source that is not a Player does nothing.
		if (entity instanceof Lanlenix2Entity vehicle && sourceentity instanceof Player player
				&& player.m_21120_(InteractionHand.MAIN_HAND).m_204117_(Lanlenix2Entity.FUEL_TAG))
			vehicle.beginRefueling(player, InteractionHand.MAIN_HAND);
	}
}
