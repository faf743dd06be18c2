/*
 * Loads the mod the way the client does, then checks every registry and client table for exactly
 * what the init classes declare.
 */
package com.lanlenix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.lanlenix.client.gui.CrateInventoryScreen;
import com.lanlenix.client.gui.InventoryGuiScreen;
import com.lanlenix.client.renderer.Lanlenix2Renderer;
import com.lanlenix.init.LanlenixModEntities;
import com.lanlenix.init.LanlenixModMenus;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void loaderRegistersWhatTheModDeclares() throws Exception {
        TestWorld world = new TestWorld();
        ModLoader.LoadedMod mod = ModLoader.load(Dist.CLIENT);
        assertInstanceOf(LanlenixMod.class, mod.instance());
        // The engine sound and the entity type are found under their lanlenix ids.
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("lanlenix:engine")));
        assertEquals(LanlenixModEntities.LANLENIX_2.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("lanlenix:lanlenix_2")));
        // The creative tab must list the four items in this order.
        assertEquals(List.of("lanlenix:kettenkradspawnitem", "lanlenix:oil_bucket", "lanlenix:crate", "lanlenix:barrel"),
                mod.tabContents().get(CreativeModeTabs.f_257028_).stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString()).toList());
        // Key codes in the order the other tests use them: gear up, gear down, inventory,
        // headlight, crate.
        assertEquals(List.of(66, 86, 73, 76, 82), world.mc.keyMappings.stream().map(KeyMapping::getKey).toList());
        assertInstanceOf(Lanlenix2Renderer.class, world.mc.renderers.get(LanlenixModEntities.LANLENIX_2.get()));
        // Only these two menu types have screens, in registration order.
        assertEquals(List.of(LanlenixModMenus.CRATE_INVENTORY.get(), LanlenixModMenus.INVENTORY_GUI.get()), List.copyOf(MenuScreens.SCREENS.keySet()));
        // Five message types, one for each registerMessage call in LanlenixMod.
        assertEquals(5, LanlenixMod.PACKET_HANDLER.messageTypes().size());
    }
}
