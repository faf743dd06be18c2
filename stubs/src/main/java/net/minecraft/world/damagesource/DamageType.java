// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.damagesource;

/** Damage kinds are told apart by their keys in DamageTypes. */
public class DamageType {
}
