/*
 * Reuses the spider renderer with the vanilla cave spider layer and its own texture, shrinking the
 * drawn body and the shadow by the same SCALE.
 */
package com.galsato.corex.mobs.spider.cave;

import com.galsato.corex.mobs.spider.TamedSpiderRenderer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders tamed cave spiders as spiders drawn at 0.7 of the size, with the shadow shrunk to match.
 */
public class TamedCaveSpiderRenderer extends TamedSpiderRenderer<TamedCaveSpider> {
    private static final ResourceLocation CAVE_SPIDER_LOCATION = new ResourceLocation("ydmscorex", "textures/entity/cave_spider.png");
    private static final float SCALE = 0.7F;

    public TamedCaveSpiderRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.f_171274_);
        // The parent constructor already set the 0.8 shadow, so this leaves 0.8 × 0.7 = 0.56.
        this.f_114477_ *= SCALE;
    }

    @Override
    protected void m_7546_(TamedCaveSpider entity, PoseStack poseStack, float partialTick) {
        // Uniform scale on the pose stack, so height, width and depth all shrink to 0.7 before the
        // model is drawn.
        poseStack.m_85841_(SCALE, SCALE, SCALE);
    }

    @Override
    public ResourceLocation m_5478_(TamedCaveSpider entity) {
        return CAVE_SPIDER_LOCATION;
    }
}
