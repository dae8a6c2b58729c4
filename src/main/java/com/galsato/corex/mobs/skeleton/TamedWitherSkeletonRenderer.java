/*
 * Renders the tamed wither skeleton with its own model and armor layers, one fixed texture for
 * every entity, and a 1.2 PoseStack scale in m_7546_.
 */
package com.galsato.corex.mobs.skeleton;

import com.galsato.corex.mobs.ModModelLayers;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class TamedWitherSkeletonRenderer extends TamedSkeletonRenderer {
    private static final ResourceLocation WITHER_SKELETON_LOCATION = new ResourceLocation("ydmscorex", "textures/entity/wither_skeleton.png");

    public TamedWitherSkeletonRenderer(EntityRendererProvider.Context context) {
        super(context, ModModelLayers.WITHER_SKELETON, ModModelLayers.WITHER_SKELETON_INNER_ARMOR, ModModelLayers.WITHER_SKELETON_OUTER_ARMOR);
    }

    public ResourceLocation m_5478_(AbstractTamedSkeleton entity) {
        return WITHER_SKELETON_LOCATION;
    }

    protected void m_7546_(AbstractTamedSkeleton entity, PoseStack poseStack, float partialTick) {
        // Scales all three axes by 1.2, so a model 2 blocks tall draws at 2.4; the parent's
        // version is not called.
        poseStack.m_85841_(1.2F, 1.2F, 1.2F);
    }
}
