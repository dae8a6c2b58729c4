package com.galsato.corex.itemtypes;

import net.minecraft.world.item.Item;

/**
 * A plain item with no behaviour of its own, for sub-mods' materials.
 */
public class DefaultItem extends Item {
    /**
     * All of its behaviour comes from the properties it is given.
     */
    public DefaultItem(Item.Properties properties) {
        super(properties);
    }
}
