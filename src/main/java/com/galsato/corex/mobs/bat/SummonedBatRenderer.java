/*
 * Draws SummonedBat with the model from a vanilla ModelLayers entry, its own texture and a small
 * shadow. Every bat is scaled to 35 percent. A resting bat is lowered a little, and a flying bat
 * bobs up and down with a cosine of its age before the inherited transforms run.
 */
package com.galsato.corex.mobs.bat;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class SummonedBatRenderer extends MobRenderer<SummonedBat, SummonedBatModel> {
    private static final ResourceLocation BAT_LOCATION = new ResourceLocation("ydmscorex", "textures/entity/summoned_bat.png");

    public SummonedBatRenderer(EntityRendererProvider.Context context) {
        super(context, new SummonedBatModel(context.m_174023_(ModelLayers.f_171265_)), 0.25F);
    }

    @Override
    public ResourceLocation m_5478_(SummonedBat bat) {
        return BAT_LOCATION;
    }

    @Override
    protected void m_7546_(SummonedBat bat, PoseStack poseStack, float partialTick) {
        // Uniform scale on all three axes, so proportions are kept.
        poseStack.m_85841_(0.35F, 0.35F, 0.35F);
    }

    @Override
    protected void m_7523_(SummonedBat bat, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
        // A resting bat sits 0.1 lower; a flying one bobs within plus or minus 0.1, and the cycle
        // repeats about every 21 ticks since the cosine input is age times 0.3.
        if (bat.isResting()) {
            poseStack.m_252880_(0.0F, -0.1F, 0.0F);
        } else {
            poseStack.m_252880_(0.0F, Mth.m_14089_(ageInTicks * 0.3F) * 0.1F, 0.0F);
        }

        super.m_7523_(bat, poseStack, ageInTicks, rotationYaw, partialTick);
    }
}
