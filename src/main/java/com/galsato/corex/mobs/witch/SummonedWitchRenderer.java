package com.galsato.corex.mobs.witch;

import com.galsato.corex.mobs.ModModelLayers;

import net.minecraft.client.model.WitchModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the summoned witch with the witch model from the mod's own layer and a 0.5 shadow radius.
 */
public class SummonedWitchRenderer extends MobRenderer<SummonedWitch, WitchModel<SummonedWitch>> {
    private static final ResourceLocation WITCH_LOCATION = new ResourceLocation("ydmscorex", "textures/entity/witch.png");

    public SummonedWitchRenderer(EntityRendererProvider.Context context) {
        // The witch model must be registered under ModModelLayers.WITCH before renderers are
        // built, or it cannot be baked.
        super(context, new WitchModel<>(context.m_174023_(ModModelLayers.WITCH)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(SummonedWitch entity) {
        return WITCH_LOCATION;
    }
}
