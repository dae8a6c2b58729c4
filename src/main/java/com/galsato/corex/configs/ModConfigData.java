/*
 * Static holders that ConfigHelper.bakeCommon replaces; until then PREFIX points at the raw
 * template and RARITY_CHANCE holds six nulls.
 */
package com.galsato.corex.configs;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ModConfigData {
    public static Object[][][] PREFIX = CommonConfig.prefixTemplate;
    public static ForgeConfigSpec.IntValue[] RARITY_CHANCE =  new ForgeConfigSpec.IntValue[6];
}
