/*
 * Draws the background of CrateInventoryMenu as one 176 by 176 image centred on the screen, on top
 * of the AbstractContainerScreen base class.
 */
package com.lanlenix.client.gui;

import com.lanlenix.world.inventory.CrateInventoryMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class CrateInventoryScreen extends AbstractContainerScreen<CrateInventoryMenu> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("lanlenix", "textures/screens/crate_inventory.png");

    public CrateInventoryScreen(CrateInventoryMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 176;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Centres the panel. For a screen 480 wide, (480 - 176) / 2 gives 152 as the left edge.
        // Integer division drops the half pixel when the difference is odd.
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // The size fields are passed twice, as the drawn size and as the texture size, so the PNG
        // maps one to one only if it is 176 by 176.
        guiGraphics.m_280163_(TEXTURE, this.f_97735_, this.f_97736_, 0.0f, 0.0f, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
    }
}
