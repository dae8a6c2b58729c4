/*
 * Draws summoned soldiers with a SummonedSoldierModel baked from ModModelLayers.SOLDIER, a 0.5
 * shadow radius, one fixed texture, held-item and head layers, and a 0.9375 PoseStack scale in
 * m_7546_.
 */
package com.galsato.corex.mobs.soldier;

import com.galsato.corex.mobs.ModModelLayers;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class SummonedSoldierRenderer<T extends SummonedSoldier> extends MobRenderer<T, SummonedSoldierModel<T>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("ydmscorex", "textures/entity/summoned_soldier.png");

    public SummonedSoldierRenderer(EntityRendererProvider.Context context) {
        super(context, new SummonedSoldierModel<>(context.m_174023_(ModModelLayers.SOLDIER)), 0.5F);
        // Layers are added after super, once the renderer and its model exist, and both take the
        // context's m_234598_ result.
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
        this.m_115326_(new CustomHeadLayer<>(this, context.m_174027_(), context.m_234598_()));
    }

    protected void m_7546_(T soldier, PoseStack poseStack, float partialTick) {
        float f = 0.9375F;
        // 0.9375 on every axis, so a model 2 blocks tall draws at 1.875.
        poseStack.m_85841_(f, f, f);
    }

    public ResourceLocation m_5478_(T soldier) {
        return TEXTURE;
    }
}
