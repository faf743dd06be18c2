/*
 * Emits smoke at three points across the rear of a damaged entity, adding particle kinds as health
 * drops through quarter bands of its maximum. Thresholds and health are read first. Particles are
 * sent only when the level's m_5776_() is true. Nothing is emitted above three quarters of maximum
 * health or at zero.
 */
package com.lanlenix.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class HealthsystemProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;

		// A non-living entity gets -1 for both maximum and current health. Every threshold is then
		// negative, and health -1 fails every band below.
		double threeQuarterHealth = entity instanceof LivingEntity living ? living.m_21233_() : -1;
		threeQuarterHealth = threeQuarterHealth * 0.75;
		double halfHealth = entity instanceof LivingEntity living ? living.m_21233_() : -1;
		halfHealth = halfHealth * 0.5;
		double quarterHealth = entity instanceof LivingEntity living ? living.m_21233_() : -1;
		quarterHealth = quarterHealth * 0.25;
		double health = entity instanceof LivingEntity living ? living.m_21223_() : -1;

		if (!world.m_5776_())
			return;

		float yaw = entity.m_146908_();
		double rad = Math.toRadians(yaw);

		double posY = entity.m_20186_() + 1.1;

		// Each pair is {side, forward} in blocks relative to the entity's facing: three points 0.3
		// apart, 0.05 behind the centre.
		double[][] enginePoints = {
				{ -0.3, -0.05 },
				{ 0.0, -0.05 },
				{ 0.3, -0.05 }
		};

		for (double[] point : enginePoints) {
			double side = point[0];
			double forward = point[1];

			// Rotates the offset by yaw using the same (-sin, cos) forward direction as
			// VehicleShiftProcedure. Side offsets therefore run along (cos, sin).
			double posX = entity.m_20185_() - (Math.sin(rad) * forward) + (Math.cos(rad) * side);
			double posZ = entity.m_20189_() + (Math.cos(rad) * forward) + (Math.sin(rad) * side);

			// With maximum health 40 the thresholds are 30, 20 and 10. Health 25 emits one kind,
			// 15 adds a second a quarter of the time, and 5 emits all three.
			if (health > halfHealth && health <= threeQuarterHealth) {
				world.m_7106_(ParticleTypes.f_123762_, posX, posY, posZ, 0.0, 0.05, 0.0);

			} else if (health > quarterHealth && health <= halfHealth) {
				world.m_7106_(ParticleTypes.f_123762_, posX, posY, posZ, 0.0, 0.05, 0.0);
				if (Math.random() < 0.25) {
					world.m_7106_(ParticleTypes.f_123744_, posX, posY, posZ, 0.0, 0.03, 0.0);
				}

			} else if (health > 0 && health <= quarterHealth) {
				world.m_7106_(ParticleTypes.f_123762_, posX, posY, posZ, 0.0, 0.05, 0.0);
				world.m_7106_(ParticleTypes.f_123744_, posX, posY, posZ, 0.0, 0.03, 0.0);
				world.m_7106_(ParticleTypes.f_123777_, posX, posY, posZ, 0.0, 0.01, 0.0);
			}
		}
	}
}
