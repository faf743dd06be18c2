// Plain stand-in for Forge 47 (Minecraft 1.20.1), not Forge itself.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.UseOnContext;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props) {
        super(props);
        this.type = type;
    }

    public EntityType<? extends Mob> getType() { return type.get(); }

    /** Spawns the mob on top of the clicked block and uses up one egg, unless in creative. */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        // The mob always lands on top of the clicked block, whichever face was hit, and a clicked
        // spawner is not changed, unlike the game's egg.
        if (!(context.level() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        BlockPos pos = context.clickedPos();
        Mob mob = type.get().create(level);
        mob.m_6034_(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5);
        mob.m_6518_(level, new DifficultyInstance(), MobSpawnType.SPAWN_EGG, null, null);
        level.m_7967_(mob);
        if (!context.player().m_150110_().f_35937_) context.player().m_21120_(context.hand()).m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
