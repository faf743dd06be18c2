// Plain stand-in for Forge 47 (Minecraft 1.20.1), not Forge itself.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int nextContainerId;

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) { return new PlayMessages.SpawnEntity(entity)::handle; }

    /**
     * Builds the server menu, writes the extra data, builds the client menu from it through the
     * menu type's factory and opens the screen registered for that type, if any.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        // One counter is shared by all players here; Forge keeps one for each player, also cycling
        // 1 to 100.
        int id = nextContainerId = nextContainerId % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        // Unlike Forge, the previous menu is not closed, initMenu is not called and
        // PlayerContainerEvent.Open is not posted.
        player.containerMenu = menu;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91074_.m_19879_() != player.m_19879_()) return;
        Player local = mc.f_91074_;
        local.containerMenu = menu.getType().create(id, local.m_150109_(), extraData);
        mc.setScreen(MenuScreens.create(local.containerMenu, local.m_150109_(), provider.m_5446_()));
    }
}
