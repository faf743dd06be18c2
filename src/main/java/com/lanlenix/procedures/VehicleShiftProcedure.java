/*
 * Moves a driven Lanlenix2Entity from its first passenger's input, then knocks back and damages
 * living entities it touches. The gear selects an acceleration multiplier, a top speed and a hit
 * strength. Input adds speed only when fuel is above zero and the gear is not 0. The steering
 * angle both bends the drive direction and turns the body. The climb angle is eased toward a
 * target taken from height change, with the last height kept in persistent data between calls.
 */
package com.lanlenix.procedures;

import com.lanlenix.entity.Lanlenix2Entity;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class VehicleShiftProcedure {
	private static final double ACCELERATION = 0.1;
	private static final double BRAKE_FORCE = 0.06;
	private static final double FRICTION = 0.98;
	private static final double MAX_SPEED = 8.0;
	private static final float MAX_STEERING_ANGLE = 45.0f;

	/**
	 * Indexed by gear + 1, so gears -1 through 5 map to entries 0 through 6, e.g. gear 3 gives
	 * 0.9.
	 */
	private static final double[] GEAR_MULTIPLIERS = { -0.1, 0.0, 0.3, 0.7, 0.9, 1.1, 1.3 };

	public static void execute(Entity vehicle) {
		if (vehicle == null || vehicle.m_9236_().m_5776_()) {
			return;
		}

		if (vehicle instanceof Lanlenix2Entity vehicleEntity) {
			boolean hasFuel = vehicleEntity.getFuel() > 0;
			Entity driver = null;
			// The first passenger counts as the driver.
			if (!vehicleEntity.m_20197_().isEmpty()) {
				driver = vehicleEntity.m_20197_().get(0);
			}

			// Without a live driver, horizontal motion stops at once while vertical velocity is
			// kept so the vehicle still falls.
			if (driver == null || !driver.m_6084_()) {
				vehicleEntity.m_20256_(new Vec3(0, vehicleEntity.m_20184_().f_82480_, 0));
				return;
			}

			float forward = 0, strafe = 0;
			if (driver instanceof Player player) {
				// A non-player driver leaves both inputs at zero, so it only coasts and centres
				// the steering.
				forward = player.f_20902_;
				strafe = player.f_20900_;
			}

			int vehicleGear = vehicleEntity.getVehicleGear();
			float currentAngle = vehicleEntity.getSteeringAngle();

			// Движение
			Vec3 currentVel = vehicleEntity.m_20184_();
			double speed = currentVel.m_165924_();

			double currentY = vehicleEntity.m_20186_();
			double lastY = vehicleEntity.getPersistentData().m_128459_("lanlenix_last_y");
			// A stored 0 is treated as no previous height, making deltaY zero on that call.
			if (lastY == 0)
				lastY = currentY;
			double deltaY = currentY - lastY;
			vehicleEntity.getPersistentData().m_128347_("lanlenix_last_y", currentY);

			// Rising 0.2 in one call gives a target of -7 degrees. The target is clamped to ±20
			// and approached by 40% per call.
			float targetClimbAngle = (float) (deltaY * -35.0);
			targetClimbAngle = Math.max(-20.0f, Math.min(20.0f, targetClimbAngle));

			float currentClimbAngle = vehicleEntity.getClimbAngle();
			currentClimbAngle += (targetClimbAngle - currentClimbAngle) * 0.4f;

			vehicleEntity.setClimbAngle(currentClimbAngle);

			if (Math.abs(strafe) > 0.1) {
				float targetAngle = strafe > 0 ? MAX_STEERING_ANGLE : -MAX_STEERING_ANGLE;
				// Moves 15% of the remaining way toward ±45 each call: from 0 it goes to 6.75,
				// then about 12.5.
				float newAngle = (float) (currentAngle + (targetAngle - currentAngle) * 0.15);
				vehicleEntity.setSteeringAngle(newAngle);
			} else {
				float newAngle = (float) (currentAngle * 0.85);
				// Decays by 15% per call and snaps to zero below 0.5 so turning stops completely.
				if (Math.abs(newAngle) < 0.5f)
					newAngle = 0;
				vehicleEntity.setSteeringAngle(newAngle);
			}

			float steeringAngleDeg = vehicleEntity.getSteeringAngle();

			if (!hasFuel) {
				double inertiaFactor = 0.92;
				// Without fuel, all velocity, vertical included, shrinks by 8% per call, before
				// any gear logic.
				vehicleEntity.m_20256_(currentVel.m_82490_(inertiaFactor));
				return;
			}

			// Движение ТС
			if (vehicleGear == 0) {
				vehicleEntity.m_20256_(new Vec3(0, currentVel.f_82480_, 0));
				return;
			}

			float yaw = vehicleEntity.m_146908_();
			// Steering bends the drive direction. Yaw itself is turned separately below.
			float effectiveYaw = yaw + steeringAngleDeg;
			Vec3 forwardDir = new Vec3(
					-Math.sin(Math.toRadians(effectiveYaw)), 0,
					Math.cos(Math.toRadians(effectiveYaw)));

			boolean isReversing = vehicleGear == -1;

			int gearIndex = vehicleGear + 1;
			double gearMultiplier = GEAR_MULTIPLIERS[gearIndex];

			if (forward > 0.1) {
				// Gear 3 adds 0.07 per call. In reverse, -0.06 along the steered direction
				// replaces the multiplier, so entry 0 is not used here.
				double accel = ACCELERATION * gearMultiplier;
				if (isReversing)
					accel = -BRAKE_FORCE;

				Vec3 accelVec = forwardDir.m_82490_(accel);
				currentVel = currentVel.m_82549_(accelVec);
			}

			// Braking compares the speed measured before this call's acceleration and removes 6%
			// per call.
			if (forward < -0.1 && speed > 0.01) {
				currentVel = currentVel.m_82490_(0.94);
				if (currentVel.m_82553_() < 0.01) {
					currentVel = Vec3.f_82478_;
				}
			}

			if (Math.abs(forward) <= 0.1) {
				currentVel = currentVel.m_82490_(FRICTION);
				if (currentVel.m_82553_() < 0.001) {
					currentVel = Vec3.f_82478_;
				}
			}

			double maxSpeed = MAX_SPEED;
			if (isReversing)
				maxSpeed = MAX_SPEED * 0.6;
			// The cap rescales only horizontal motion: 8.0 forward, 4.8 in reverse. speed keeps
			// the uncapped value and is reused for impacts.
			speed = currentVel.m_165924_();
			if (speed > maxSpeed) {
				currentVel = new Vec3(
						currentVel.f_82479_ / speed * maxSpeed,
						currentVel.f_82480_,
						currentVel.f_82481_ / speed * maxSpeed);
			}

			if (Math.abs(vehicleEntity.getSteeringAngle()) > 0.5) {
				float angleFactor = Math.abs(vehicleEntity.getSteeringAngle()) / MAX_STEERING_ANGLE;

				// At full lock (45) turnSpeed is 0.16, turning yaw by -7.2 degrees per call. At 10
				// degrees it is about 0.067, turning by about -0.67.
				float turnSpeed = 0.04f + angleFactor * 0.12f;

				float yawChange = -vehicleEntity.getSteeringAngle() * turnSpeed;
				vehicleEntity.m_146922_(vehicleEntity.m_146908_() + yawChange);
				vehicleEntity.f_19859_ = vehicleEntity.m_146908_();
			}

			double verticalMovement = vehicleEntity.m_20186_() - vehicleEntity.f_19791_;
			// This second climb update runs only while driving in gear. It uses the height change
			// against f_19791_ with a steeper factor and a 25% ease, and overrides the value set
			// above.
			float targetAngle = (float) (verticalMovement * -120.0);
			targetAngle = Math.max(-20.0f, Math.min(20.0f, targetAngle));

			float currentAngleAnim = vehicleEntity.getClimbAngle();
			float lerpFactor = 0.25f;
			vehicleEntity.setClimbAngle(currentAngleAnim + (targetAngle - currentAngleAnim) * lerpFactor);

			vehicleEntity.m_20256_(currentVel);

			// Living entities within 0.25 of the grown bounding box are collected. Passengers, the
			// vehicle, spectators and dead entities are excluded.
			AABB collisionBox = vehicleEntity.m_20191_().m_82400_(0.25);
			List<LivingEntity> hitEntities = vehicleEntity.m_9236_().m_6443_(LivingEntity.class,
					collisionBox,
					entity -> entity != vehicleEntity &&
							entity.m_6084_() &&
							!entity.m_5833_() &&
							!vehicleEntity.m_20197_().contains(entity));

			for (LivingEntity target : hitEntities) {
				if (target == null || vehicleEntity.m_20197_().contains(target) ||
						target == vehicleEntity ||
						target instanceof ArmorStand ||
						target.m_20280_(vehicleEntity) > 9.0) {
					continue;
				}

				System.out.println("Hit: " + target.m_7755_().getString());

				float gearFactor;
				// Reverse falls to default 0.5. Gear 0 never gets here because it returned
				// earlier.
				switch (vehicleGear) {
					case 1:
						gearFactor = 1.0f;
						break;
					case 2:
						gearFactor = 1.5f;
						break;
					case 3:
						gearFactor = 2.0f;
						break;
					case 4:
						gearFactor = 5.5f;
						break;
					case 5:
						gearFactor = 6.0f;
						break;

					default:
						gearFactor = 0.5f;
						break;
				}

				// Speed 0.5 in gear 4 gives impact 2.75: a horizontal push of 4.4 along the travel
				// direction, 1.15 upward and 11 damage.
				float impactPower = (float) (speed * gearFactor);

				// Only the horizontal motion gives the push a direction, so falling alone pushes no one.
				Vec3 pushDir = new Vec3(currentVel.f_82479_, 0, currentVel.f_82481_).m_82541_();
				if (pushDir.m_82556_() > 0.0001) {
					target.m_5997_(
							pushDir.f_82479_ * impactPower * 1.6,
							0.6 + impactPower * 0.2,
							pushDir.f_82481_ * impactPower * 1.6);
				}

				// Damage needs impact above 1 and f_19802_ at zero or below. Setting it to 5
				// blocks repeat hits from this check until it is back at zero or below.
				if (impactPower > 1.0f && target.f_19802_ <= 0) {
					float damage = impactPower * 4.0f;
					target.m_6469_(vehicleEntity.m_269291_().m_269333_(vehicleEntity), damage);
					target.f_19802_ = 5;
				}
			}
		}
	}
}
