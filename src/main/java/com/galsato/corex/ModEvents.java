/*
 * Registers attribute sets for the mod's nine custom mob types, and re-reads the common config
 * whenever Forge loads or reloads it. Both handlers are static and sit on the mod event bus
 * through the class annotation, so neither needs to be registered by hand. The attribute handler
 * relies on MobInit's entity types being registered already. The config handler passes the work to
 * ConfigHelper, which copies config references into shared static fields.
 */
package com.galsato.corex;

import com.galsato.corex.configs.ConfigHelper;
import com.galsato.corex.configs.ConfigHolder;
import com.galsato.corex.mobs.bat.SummonedBat;
import com.galsato.corex.mobs.skeleton.TamedSkeleton;
import com.galsato.corex.mobs.skeleton.TamedStray;
import com.galsato.corex.mobs.skeleton.TamedWitherSkeleton;
import com.galsato.corex.mobs.soldier.SummonedSoldier;
import com.galsato.corex.mobs.spider.TamedSpider;
import com.galsato.corex.mobs.spider.cave.TamedCaveSpider;
import com.galsato.corex.mobs.witch.SummonedWitch;
import com.galsato.corex.mobs.zombie.TamedZombie;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = ModSetup.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {
    @SubscribeEvent
    public static void entityAttributeCreationEvent(EntityAttributeCreationEvent event) {
        // Each custom entity type from MobInit gets one put here, paired with the builder its
        // class returns; a type added to MobInit without an entry here gets no attribute set from
        // this mod.
        event.put(MobInit.TAMED_SPIDER.get(), TamedSpider.createAttributes().m_22265_());
        // The cave spider's factory method is createCaveSpider, unlike the createAttributes used
        // by the other types.
        event.put(MobInit.TAMED_CAVE_SPIDER.get(), TamedCaveSpider.createCaveSpider().m_22265_());
        event.put(MobInit.WITCH.get(), SummonedWitch.createAttributes().m_22265_());
        event.put(MobInit.BAT.get(), SummonedBat.createAttributes().m_22265_());
        event.put(MobInit.ZOMBIE.get(), TamedZombie.createAttributes().m_22265_());
        event.put(MobInit.SOLDIER.get(), SummonedSoldier.createAttributes().m_22265_());
        event.put(MobInit.SKELETON.get(), TamedSkeleton.createAttributes().m_22265_());
        event.put(MobInit.WITHER_SKELETON.get(), TamedWitherSkeleton.createAttributes().m_22265_());
        event.put(MobInit.STRAY.get(), TamedStray.createAttributes().m_22265_());
    }
    @SubscribeEvent
    public static void onModConfigEvent(final ModConfigEvent event) {
        final ModConfig config = event.getConfig();
        // Rebake the configs when they change
        if (config.getSpec() == ConfigHolder.COMMON_SPEC) {
            ConfigHelper.bakeCommon(config);
        }
    }
}
