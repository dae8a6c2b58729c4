/*
 * Client-only mod-bus handlers that connect the mod's entities to their visuals: one registers a
 * layer definition for each ModModelLayers key, and the other maps each MobInit entity type to a
 * renderer constructor. Three LayerDefinitions are built once per event and shared through
 * suppliers that return the same instance. Because of this, the armour keys of the zombie,
 * skeleton, wither skeleton and stray all point at the same geometry. Entity types are read with
 * get(), which needs the entity registry already filled.
 */
package com.galsato.corex;

import com.galsato.corex.mobs.ModModelLayers;
import com.galsato.corex.mobs.bat.SummonedBatModel;
import com.galsato.corex.mobs.bat.SummonedBatRenderer;
import com.galsato.corex.mobs.skeleton.TamedSkeletonRenderer;
import com.galsato.corex.mobs.skeleton.TamedStrayRenderer;
import com.galsato.corex.mobs.skeleton.TamedWitherSkeletonRenderer;
import com.galsato.corex.mobs.soldier.SummonedSoldierModel;
import com.galsato.corex.mobs.soldier.SummonedSoldierRenderer;
import com.galsato.corex.mobs.spider.TamedSpiderRenderer;
import com.galsato.corex.mobs.spider.cave.TamedCaveSpiderRenderer;
import com.galsato.corex.mobs.witch.SummonedWitchRenderer;
import com.galsato.corex.mobs.zombie.TamedZombieRenderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.WitchModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ydmscorex", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    /**
     * The outer armour shell is inflated by 1.0, twice the 0.5 of the inner shell, so the outer
     * layer sits further from the body and draws over the inner one.
     */
    public static final CubeDeformation OUTER_ARMOR_DEFORMATION = new CubeDeformation(1.0F);
    public static final CubeDeformation INNER_ARMOR_DEFORMATION = new CubeDeformation(0.5F);
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Both armour layers use the humanoid mesh with a 64 by 32 texture, while the zombie body
        // uses 64 by 64; the second argument to m_170681_ is 0 in each case.
        LayerDefinition innerArmorLayer = LayerDefinition.m_171565_(HumanoidModel.m_170681_(INNER_ARMOR_DEFORMATION,0), 64, 32);
        LayerDefinition outerArmorLayer = LayerDefinition.m_171565_(HumanoidModel.m_170681_(OUTER_ARMOR_DEFORMATION,0), 64, 32);
        LayerDefinition zombieLayer = LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64);

        event.registerLayerDefinition(ModModelLayers.SOLDIER, SummonedSoldierModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.WITCH, WitchModel::m_171056_);
        event.registerLayerDefinition(ModModelLayers.BAT, SummonedBatModel::createBodyLayer);
        // Each supplier lambda returns the one prebuilt definition instead of building a new one
        // per key.
        event.registerLayerDefinition(ModModelLayers.ZOMBIE, () -> zombieLayer);
        event.registerLayerDefinition(ModModelLayers.ZOMBIE_INNER_ARMOR, () -> innerArmorLayer);
        event.registerLayerDefinition(ModModelLayers.ZOMBIE_OUTER_ARMOR, () -> outerArmorLayer);

        // Skeleton, wither skeleton and stray all take their body layer from the same
        // SkeletonModel::m_170942_ factory, each paired with the shared inner and outer armour
        // layers.
        event.registerLayerDefinition(ModModelLayers.SKELETON, SkeletonModel::m_170942_);
        event.registerLayerDefinition(ModModelLayers.SKELETON_INNER_ARMOR, () -> innerArmorLayer);
        event.registerLayerDefinition(ModModelLayers.SKELETON_OUTER_ARMOR, () -> outerArmorLayer);

        event.registerLayerDefinition(ModModelLayers.WITHER_SKELETON, SkeletonModel::m_170942_);
        event.registerLayerDefinition(ModModelLayers.WITHER_SKELETON_INNER_ARMOR, () -> innerArmorLayer);
        event.registerLayerDefinition(ModModelLayers.WITHER_SKELETON_OUTER_ARMOR, () -> outerArmorLayer);

        event.registerLayerDefinition(ModModelLayers.STRAY, SkeletonModel::m_170942_);
        event.registerLayerDefinition(ModModelLayers.STRAY_INNER_ARMOR, () -> innerArmorLayer);
        event.registerLayerDefinition(ModModelLayers.STRAY_OUTER_ARMOR, () -> outerArmorLayer);
    }

    @SubscribeEvent
    public static void registerEntityRenderer(EntityRenderersEvent.RegisterRenderers event){
        // Each line pairs one MobInit type with its renderer's constructor reference; the renderer
        // itself is constructed later by the game, not here.
        event.registerEntityRenderer(MobInit.TAMED_SPIDER.get(), TamedSpiderRenderer::new);
        event.registerEntityRenderer(MobInit.TAMED_CAVE_SPIDER.get(), TamedCaveSpiderRenderer::new);
        event.registerEntityRenderer(MobInit.WITCH.get(), SummonedWitchRenderer::new);
        event.registerEntityRenderer(MobInit.BAT.get(), SummonedBatRenderer::new);
        event.registerEntityRenderer(MobInit.ZOMBIE.get(), TamedZombieRenderer::new);
        event.registerEntityRenderer(MobInit.SOLDIER.get(), SummonedSoldierRenderer::new);
        event.registerEntityRenderer(MobInit.SKELETON.get(), TamedSkeletonRenderer::new);
        event.registerEntityRenderer(MobInit.STRAY.get(), TamedStrayRenderer::new);
        event.registerEntityRenderer(MobInit.WITHER_SKELETON.get(), TamedWitherSkeletonRenderer::new);
    }
}
