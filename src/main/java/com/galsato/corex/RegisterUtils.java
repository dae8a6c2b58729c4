/*
 * Static helpers that let sub-mods create item registers keyed by their own id, add items to them
 * and build a creative tab that lists those items. Call registerItemsToBus first, then the item
 * registrations, then the tab. The other helpers look up ModSetup.ALL_ITEMS by sub-mod id and get
 * null without that first call.
 */
package com.galsato.corex;

import com.galsato.corex.itemtypes.DefaultItem;
import com.galsato.corex.itemtypes.ItemType;
import com.galsato.corex.itemtypes.WeaponItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RegisterUtils {
    /**
     * The supplier that builds the DefaultItem runs only when Forge fires item registration, not
     * at this call.
     */
    public static void registerDefaultItem(String modname, String itemName){
        ModSetup.ALL_ITEMS.get(modname).register(itemName, () -> new DefaultItem(new Item.Properties()));
    }

    /**
     * Tier, damage and attack speed go straight into the WeaponItem constructor when the supplier
     * runs.
     */
    public static void registerWeapon(String modname, String itemName, ItemType tier, float damage, float attackspeed){
        ModSetup.ALL_ITEMS.get(modname).register(itemName, () -> new WeaponItem(tier, damage, attackspeed, new Item.Properties()));
    }

    public static void registerItemsToBus(String subModid){
        // Putting an existing key replaces the earlier register in the map; the earlier one stays
        // attached to the bus but is no longer listed by the tab.
        ModSetup.ALL_ITEMS.put(subModid, DeferredRegister.create(ForgeRegistries.ITEMS, subModid));
        ModSetup.ALL_ITEMS.get(subModid).register(FMLJavaModLoadingContext.get().getModEventBus());
        System.out.println(subModid + " registered items.");
    }

    public static void registerTabsToBus(String subModid){
        DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, subModid);
        TABS.register(FMLJavaModLoadingContext.get().getModEventBus());
        // The tab id is subModid plus "_tab" and the title key is "itemGroup." plus subModid, for
        // example "notenoughweapons_tab" and "itemGroup.notenoughweapons". The icon comes from the
        // first entry of the register, so the sub-mod must register at least one item, or building
        // the icon fails with an index error.
        TABS.register(subModid+"_tab", () -> CreativeModeTab.builder()
                .m_257941_(Component.m_237115_("itemGroup."+subModid)) //The language key for the title of your CreativeModeTab
                .withTabsBefore(CreativeModeTabs.f_256731_)
                .m_257737_(() -> ((Item) ModSetup.ALL_ITEMS.get(subModid).getEntries()
                        .toArray(new RegistryObject[0])[0].get()).m_7968_())
                .m_257501_((parameters, output) -> {
                    // Adds one stack of each entry in the sub-mod's register, so items registered
                    // later through registerDefaultItem or registerWeapon appear in the tab with
                    // no change here.
                    ModSetup.ALL_ITEMS.get(subModid).getEntries().forEach(item -> output.m_246342_(new ItemStack(item.get())));
                }).m_257652_());
    }

    public static void registerConfig(String subModid){
        switch (subModid){
            case "notenoughweapons":{

                break;
            }
        }
    }
}
