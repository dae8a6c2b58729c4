package com.galsato.corex;

import com.galsato.corex.itemtypes.ItemType;

import net.minecraftforge.fml.common.Mod;

/** A sub-mod for the tests: it registers its items the way a real sub-mod does. */
@Mod(TestWeapons.MODID)
public class TestWeapons {
    public static final String MODID = "testweapons";

    public TestWeapons() {
        // Item registration for this mod id comes before any item is added. LoadingTest expects a
        // throw for a mod id without it.
        RegisterUtils.registerItemsToBus(MODID);
        RegisterUtils.registerDefaultItem(MODID, "gem");
        RegisterUtils.registerWeapon(MODID, "blade", ItemType.IRON, 3.0F, -2.4F);
        RegisterUtils.registerWeapon(MODID, "fire_sword", ItemType.WOOD, 3.0F, -2.4F);
        RegisterUtils.registerTabsToBus(MODID);
    }
}
