// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.world.InteractionResult;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
    private final Properties properties;
    private IClientItemExtensions renderProperties;

    public Item(Properties properties) { this.properties = properties; }
    @Override public Item m_5456_() { return this; }
    public int getMaxDamage() { return properties.durability; }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    /** Forge's client hook; an item without client extensions hands over nothing. */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) { }
    public void initClient() { initializeClient(e -> renderProperties = e); }
    public IClientItemExtensions getRenderPropertiesInternal() { return renderProperties; }

    /**
     * Stack size and rarity are kept here, but nothing in this stub reads them, unlike the game,
     * where the item reports both.
     */
    public static class Properties {
        private int stacksTo = 64, durability;
        private Rarity rarity = Rarity.COMMON;
        public Properties m_41487_(int max) { stacksTo = max; return this; }
        public Properties m_41497_(Rarity r) { rarity = r; return this; }
        public Properties m_41503_(int d) { durability = d; stacksTo = 1; return this; }
    }
}
