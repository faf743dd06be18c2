/*
 * Declares the crate and vehicle inventory menu types. Each uses a factory that also receives the
 * extra data buffer, so the client builds its menu from what the server wrote.
 */
package com.lanlenix.init;

import com.lanlenix.world.inventory.CrateInventoryMenu;
import com.lanlenix.world.inventory.InventoryGuiMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LanlenixModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "lanlenix");
	public static final RegistryObject<MenuType<CrateInventoryMenu>> CRATE_INVENTORY = REGISTRY.register("crate_inventory",
			() -> IForgeMenuType.create(CrateInventoryMenu::new));
	/**
	 * InventoryGuiMenu::new fits this factory because that constructor takes the id, the player
	 * inventory and the buffer.
	 */
	public static final RegistryObject<MenuType<InventoryGuiMenu>> INVENTORY_GUI = REGISTRY.register("inventory_gui",
			() -> IForgeMenuType.create(InventoryGuiMenu::new));
}
