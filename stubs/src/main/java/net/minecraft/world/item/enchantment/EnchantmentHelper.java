// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** Enchantments sit in the stack's tag as "Enchantments": { id: level }. */
public class EnchantmentHelper {
    public static boolean m_44924_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // In the game, Enchantments is a list of entries holding id and lvl, not a compound keyed
        // by id.
        return tag != null && tag.m_128469_("Enchantments").m_128441_("minecraft:vanishing_curse");
    }
}
