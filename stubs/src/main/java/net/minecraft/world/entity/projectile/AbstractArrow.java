// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class AbstractArrow extends Entity {
    public AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
}
