/*
 * Declares the mod's four items in one deferred register; three of them are built by their own
 * classes' no-argument constructors.
 */
package com.lanlenix.init;

import com.lanlenix.item.BarrelItem;
import com.lanlenix.item.CrateItem;
import com.lanlenix.item.OilBucketItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LanlenixModItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "lanlenix");
    /**
     * The spawn item takes the RegistryObject itself rather than its value, so the entity type can
     * be resolved later than the item is built.
     */
    public static final RegistryObject<Item> KETTENKRADSPAWNITEM = REGISTRY.register("kettenkradspawnitem",
            () -> new ForgeSpawnEggItem(LanlenixModEntities.LANLENIX_2, -1, -1, new Item.Properties()));
    public static final RegistryObject<Item> OIL_BUCKET = REGISTRY.register("oil_bucket", OilBucketItem::new);
    public static final RegistryObject<Item> CRATE = REGISTRY.register("crate", CrateItem::new);
    public static final RegistryObject<Item> BARREL = REGISTRY.register("barrel", BarrelItem::new);
}
