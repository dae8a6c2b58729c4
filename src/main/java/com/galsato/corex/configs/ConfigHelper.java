/*
 * Copies config references into the static fields other code reads, so later lookups go through
 * the live config handles.
 */
package com.galsato.corex.configs;

import com.galsato.corex.itemtypes.ItemInfos;

import net.minecraftforge.fml.config.ModConfig;

public final class ConfigHelper {
    /**
     * The config argument is not read; all values come from ConfigHolder.COMMON.
     */
    public static void bakeCommon(final ModConfig config) {
        ModConfigData.RARITY_CHANCE = ConfigHolder.COMMON.RARITY_CHANCE;
        ModConfigData.PREFIX = ConfigHolder.COMMON.prefix;
        ItemInfos.prefix = ModConfigData.PREFIX;
    }
}
