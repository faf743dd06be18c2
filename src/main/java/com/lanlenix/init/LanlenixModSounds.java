package com.lanlenix.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LanlenixModSounds {
    /**
     * Entries in this register only exist once it has been registered with the mod event bus.
     */
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "lanlenix");
    /**
     * The registry name and the ResourceLocation path must both be "engine" so the id resolves to
     * lanlenix:engine.
     */
    public static final RegistryObject<SoundEvent> ENGINE = REGISTRY.register("engine", () -> SoundEvent.m_262824_( new ResourceLocation("lanlenix", "engine")));

}
