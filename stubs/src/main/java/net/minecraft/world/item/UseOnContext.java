// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Unlike the game's context, this one carries no clicked face, hit point or item stack.
 */
public record UseOnContext(Level level, Player player, InteractionHand hand, BlockPos clickedPos) {
}
