// Plain stand-in for Forge 47 (Minecraft 1.20.1), not Forge itself.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.items.IItemHandler;

public class ForgeCapabilities {
    public static final Capability<IItemHandler> ITEM_HANDLER = new Capability<>("ITEM_HANDLER");
}
