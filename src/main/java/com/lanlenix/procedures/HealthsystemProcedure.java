package com.lanlenix.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Emits smoke at three points, escalating as health falls through 75%, 50% and 25% of max.
 */
public class HealthsystemProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;

		// Non-living entities get -1 for every value, so no band below matches and nothing is
		// emitted.
		double healthValue = entity instanceof LivingEntity livingStage1 ? livingStage1.m_21233_() : -1;
		healthValue = healthValue * 0.75;
		double healthValue2 = entity instanceof LivingEntity livingStage2 ? livingStage2.m_21233_() : -1;
		healthValue2 = healthValue2 * 0.5;
		double healthValue3 = entity instanceof LivingEntity livingStage3 ? livingStage3.m_21233_() : -1;
		healthValue3 = healthValue3 * 0.25;
		double healthValue4 = entity instanceof LivingEntity livingHealth ? livingHealth.m_21223_() : -1;

		// Particles are only spawned when m_5776_() is true.
		if (!world.m_5776_())
			return;

		float yaw = entity.m_146908_();
		double rad = Math.toRadians(yaw);

		double posY = entity.m_20186_() + 1.1;

		// Each point is {side, forward} in blocks, rotated by the entity's yaw.
		double[][] enginePoints = {
				{ -0.3, -0.05 },
				{ 0.0, -0.05 },
				{ 0.3, -0.05 }
		};

		for (double[] point : enginePoints) {
			double side = point[0];
			double forward = point[1];

			double posX = entity.m_20185_() - (Math.sin(rad) * forward) + (Math.cos(rad) * side);
			double posZ = entity.m_20189_() + (Math.cos(rad) * forward) + (Math.sin(rad) * side);

			// With max health 40: health in (20,30] emits one particle type, (10,20] adds a 25%
			// chance of a second, and (0,10] emits all three. Above 30, nothing is emitted.
			if (healthValue4 > healthValue2 && healthValue4 <= healthValue) {
				world.m_7106_(ParticleTypes.f_123762_, posX, posY, posZ, 0.0, 0.05, 0.0);

			} else if (healthValue4 > healthValue3 && healthValue4 <= healthValue2) {
				world.m_7106_(ParticleTypes.f_123762_, posX, posY, posZ, 0.0, 0.05, 0.0);
				if (Math.random() < 0.25) {
					world.m_7106_(ParticleTypes.f_123744_, posX, posY, posZ, 0.0, 0.03, 0.0);
				}

			} else if (healthValue4 > 0 && healthValue4 <= healthValue3) {
				world.m_7106_(ParticleTypes.f_123762_, posX, posY, posZ, 0.0, 0.05, 0.0);
				world.m_7106_(ParticleTypes.f_123744_, posX, posY, posZ, 0.0, 0.03, 0.0);
				world.m_7106_(ParticleTypes.f_123777_, posX, posY, posZ, 0.0, 0.01, 0.0);
			}
		}
	}
}
