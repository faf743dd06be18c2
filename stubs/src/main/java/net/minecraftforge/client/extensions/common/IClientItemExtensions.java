// Plain stand-in for Forge 47 (Minecraft 1.20.1), not Forge itself.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() { };
    BlockEntityWithoutLevelRenderer PLAIN_RENDERER = new BlockEntityWithoutLevelRenderer();

    /**
     * A fixed shared renderer stands in for the game's item renderer, which Forge's default
     * returns.
     */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return PLAIN_RENDERER; }

    static IClientItemExtensions of(Item item) {
        IClientItemExtensions e = item.getRenderPropertiesInternal();
        return e == null ? DEFAULT : e;
    }
}
