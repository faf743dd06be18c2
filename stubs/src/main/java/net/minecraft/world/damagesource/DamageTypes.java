// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    /**
     * Only a few of the game's damage kinds, and their keys are named after these fields rather
     * than the game's ids.
     */
    public static final ResourceKey<DamageType> f_268450_ = key("f_268450_");
    public static final ResourceKey<DamageType> f_268526_ = key("f_268526_");
    public static final ResourceKey<DamageType> f_268585_ = key("f_268585_");
    public static final ResourceKey<DamageType> f_268631_ = key("f_268631_");
    public static final ResourceKey<DamageType> f_268714_ = key("f_268714_");
    public static final ResourceKey<DamageType> f_268722_ = key("f_268722_");
    public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");

    private static ResourceKey<DamageType> key(String name) { return new ResourceKey<>(new ResourceLocation("damage_type"), new ResourceLocation(name)); }
}
