package com.galsato.corex.mobs.bat;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class SummonedBatRenderer extends MobRenderer<SummonedBat, SummonedBatModel> {
    private static final ResourceLocation BAT_LOCATION = new ResourceLocation("ydmscorex", "textures/entity/summoned_bat.png");

    public SummonedBatRenderer(EntityRendererProvider.Context p_174220_) {
        // Uses the vanilla bat model layer, not a layer from ModModelLayers. The shadow radius is
        // 0.25.
        super(p_174220_, new SummonedBatModel(p_174220_.m_174023_(ModelLayers.f_171265_)), 0.25F);
    }

    @Override
    public ResourceLocation m_5478_(SummonedBat p_114169_) {
        return BAT_LOCATION;
    }

    @Override
    protected void m_7546_(SummonedBat bat, PoseStack poseStack, float partialTick) {
        // Scales the model to 35%, smaller than a vanilla bat.
        poseStack.m_85841_(0.35F, 0.35F, 0.35F);
    }

    @Override
    protected void m_7523_(SummonedBat p_114164_, PoseStack p_114165_, float p_114166_, float p_114167_, float p_114168_) {
        if (p_114164_.isResting()) {
            p_114165_.m_252880_(0.0F, -0.1F, 0.0F);
        } else {
            // Bobs the model up and down by up to 0.1 using a cosine of the age in ticks. A
            // resting bat is instead shifted down by a fixed amount.
            p_114165_.m_252880_(0.0F, Mth.m_14089_(p_114166_ * 0.3F) * 0.1F, 0.0F);
        }

        super.m_7523_(p_114164_, p_114165_, p_114166_, p_114167_, p_114168_);
    }
}
