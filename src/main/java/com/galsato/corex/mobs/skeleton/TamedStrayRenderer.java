/*
 * Renders the tamed stray through the tamed-skeleton renderer with the stray model and armor
 * layers, one fixed texture for every entity, and an extra StrayClothingLayer.
 */
package com.galsato.corex.mobs.skeleton;

import com.galsato.corex.mobs.ModModelLayers;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.StrayClothingLayer;
import net.minecraft.resources.ResourceLocation;

public class TamedStrayRenderer extends TamedSkeletonRenderer {
    private static final ResourceLocation STRAY_SKELETON_LOCATION = new ResourceLocation("ydmscorex", "textures/entity/stray.png");

    public TamedStrayRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, ModModelLayers.STRAY, ModModelLayers.STRAY_INNER_ARMOR, ModModelLayers.STRAY_OUTER_ARMOR);
        // The clothing layer is added after the super call, once the renderer exists, and is built
        // from the context's m_174027_ result.
        this.m_115326_(new StrayClothingLayer(this, pContext.m_174027_()));
    }

    public ResourceLocation m_5478_(AbstractTamedSkeleton pEntity) {
        return STRAY_SKELETON_LOCATION;
    }
}
