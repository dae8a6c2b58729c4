package com.galsato.corex.mobs.spider;

import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders tamed spiders with the vanilla spider model layer and a 0.8 shadow radius.
 */
public class TamedSpiderRenderer<T extends TamedSpider> extends MobRenderer<T, SpiderModel<T>> {
    private static final ResourceLocation SPIDER_LOCATION = new ResourceLocation("ydmscorex", "textures/entity/spider.png");

    public TamedSpiderRenderer(EntityRendererProvider.Context context) {
        // The plain spider bakes from the vanilla layer f_171245_. The cave spider passes
        // f_171274_ instead.
        this(context, ModelLayers.f_171245_);
    }

    /**
     * Lets the cave spider renderer bake the same model from its own vanilla layer.
     */
    protected TamedSpiderRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        super(context, new SpiderModel<>(context.m_174023_(layer)), 0.8F);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        // Subclasses replace this texture. The cave spider renderer returns its own.
        return SPIDER_LOCATION;
    }
}
