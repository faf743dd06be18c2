/*
 * Simple item with no behaviour of its own. It only sets its properties, a value of 60 and common
 * rarity.
 */
package com.lanlenix.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class OilBucketItem extends Item {

    public OilBucketItem() {
        super(new Properties()
                .m_41503_(60)
                .m_41497_(Rarity.COMMON));
    }

}
