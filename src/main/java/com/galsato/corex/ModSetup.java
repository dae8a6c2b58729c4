/*
 * Mod entry point. Forge runs its constructor once at load, and it registers the common config
 * spec before triggering effect and mob registration. ALL_ITEMS maps each sub-mod id to that
 * sub-mod's item register and is filled by RegisterUtils.registerItemsToBus.
 */
package com.galsato.corex;

import com.google.common.collect.Maps;
import com.galsato.corex.configs.ConfigHolder;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.DeferredRegister;

@Mod(ModSetup.MODID)
public class ModSetup {
    /**
     * Serves as the mod id in the annotations and as the namespace of TABS.
     */
    public static final String MODID = "ydmscorex";
    public static final Map<String, DeferredRegister<Item>> ALL_ITEMS = Maps.newHashMap();
    public final static DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, MODID);

    public ModSetup() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHolder.COMMON_SPEC);
        EffectsInit.init();
        MobInit.init();
    }
}
