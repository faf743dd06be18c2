/*
 * Declares the vehicle entity type in a deferred register and, on the mod event bus, gives that
 * type its attribute set.
 */
package com.lanlenix.init;

import com.lanlenix.entity.Lanlenix2Entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LanlenixModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "lanlenix");
	/**
	 * The supplier runs only when the register fires, not at class load, and the same constructor
	 * reference also serves as the client factory.
	 */
	public static final RegistryObject<EntityType<Lanlenix2Entity>> LANLENIX_2 = REGISTRY.register("lanlenix_2",
			() -> EntityType.Builder.<Lanlenix2Entity>m_20704_(Lanlenix2Entity::new, MobCategory.MISC)
					.setCustomClientFactory(Lanlenix2Entity::new).m_20699_(1.6f, 1.6f).m_20712_("lanlenix_2"));

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// LANLENIX_2.get() resolves here because attribute creation fires after the entity
		// register has filled it.
		event.put(LANLENIX_2.get(), Lanlenix2Entity.createAttributes().m_22265_());
	}
}
