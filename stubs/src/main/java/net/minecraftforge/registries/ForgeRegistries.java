// Plain stand-in for Forge 47 (Minecraft 1.20.1), not Forge itself.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    /**
     * Only the sounds below and what mods register are present, where Forge's registries also hold
     * every vanilla entry.
     */
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.ofKey(ResourceKey.createRegistryKey(new ResourceLocation("sound_event")));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.ofKey(ResourceKey.createRegistryKey(new ResourceLocation("entity_type")));
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.ofKey(Registries.f_256913_);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = ForgeRegistry.ofKey(ResourceKey.createRegistryKey(new ResourceLocation("menu")));

    static {
        // The vanilla sounds that the mod and the stand-in play.
        for (String id : new String[] { "entity.zombie.attack_iron_door", "entity.generic.death", "entity.generic.hurt", "entity.generic.explode",
                "item.bucket.empty", "entity.villager.work_toolsmith", "entity.item.pickup", "entity.item.break" })
            SOUND_EVENTS.register(new ResourceLocation(id), SoundEvent.m_262824_(new ResourceLocation(id)));
    }
}
