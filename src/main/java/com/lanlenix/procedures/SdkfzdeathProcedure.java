/*
 * Reacts to living deaths by playing the generic explosion sound and sending two bursts of
 * particles at a dying Lanlenix2Entity. The effects are sent only from a ServerLevel, and every
 * other entity type is ignored.
 */
package com.lanlenix.procedures;

import com.lanlenix.entity.Lanlenix2Entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Receives every living death but only acts for Lanlenix2Entity.
 */
@Mod.EventBusSubscriber
public class SdkfzdeathProcedure {
	/**
	 * Forwards each death to execute, which does the type filtering.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		Entity entity = event.getEntity();
		if (entity != null) {
			execute(entity);
		}
	}

	public static void execute(Entity entity) {
		if (entity == null)
			return;

		if (!(entity instanceof Lanlenix2Entity)) {
			return;
		}

		// Both checks must pass: m_5776_() false and the level a ServerLevel, since the sound and
		// particle calls used here belong to ServerLevel.
		if (!entity.m_9236_().m_5776_()) {
			if (entity.m_9236_() instanceof ServerLevel level) {
				// The sound is looked up by id in the Forge sound registry and played at the
				// entity's block position, with arguments 2 and 1.
				level.m_5594_(null, entity.m_20183_(),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
						SoundSource.NEUTRAL, 2, 1);

				// Both bursts are centred 0.5 above the entity's origin. The second uses twice the
				// count, a wider spread (1.5) and half the last argument (0.05).
				level.m_8767_(ParticleTypes.f_123813_,
						entity.m_20185_(), entity.m_20186_() + 0.5, entity.m_20189_(),
						10,
						1.0, 1.0, 1.0,
						0.1);

				level.m_8767_(ParticleTypes.f_123755_,
						entity.m_20185_(), entity.m_20186_() + 0.5, entity.m_20189_(),
						20,
						1.5, 1.5, 1.5,
						0.05);
			}
		}
	}
}
