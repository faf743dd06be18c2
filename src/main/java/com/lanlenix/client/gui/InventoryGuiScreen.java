/*
 * Draws the vehicle inventory menu as one 176 by 176 background texture behind the slots that
 * InventoryGuiMenu places.
 */
package com.lanlenix.client.gui;

import com.lanlenix.world.inventory.InventoryGuiMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class InventoryGuiScreen extends AbstractContainerScreen<InventoryGuiMenu> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("lanlenix", "textures/screens/inventory_gui.png");

    public InventoryGuiScreen(InventoryGuiMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Both fields take 176, and the background call below passes each of them twice, so a new
        // size here changes both draw arguments together.
        this.f_97726_ = 176;
        this.f_97727_ = 176;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.m_280163_(TEXTURE, this.f_97735_, this.f_97736_, 0.0f, 0.0f, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
    }
}
