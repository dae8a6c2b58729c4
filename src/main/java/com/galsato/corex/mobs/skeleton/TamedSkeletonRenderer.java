/*
 * The body and the two armor models are baked from the three layer locations the caller names, and
 * the one-argument constructor names the mod's skeleton layers. Unless a subclass overrides
 * m_5478_, every AbstractTamedSkeleton drawn here gets the mod's skeleton texture, whatever its
 * subtype.
 */
package com.galsato.corex.mobs.skeleton;

import com.galsato.corex.mobs.ModModelLayers;

import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders tamed skeletons with the skeleton model and an armor layer. Stray and wither skeleton
 * renderers reuse it with their own layers and textures.
 */
public class TamedSkeletonRenderer extends HumanoidMobRenderer<AbstractTamedSkeleton, SkeletonModel<AbstractTamedSkeleton>> {
    private static final ResourceLocation SKELETON_LOCATION = new ResourceLocation("ydmscorex", "textures/entity/skeleton.png");

    public TamedSkeletonRenderer(EntityRendererProvider.Context context) {
        this(context, ModModelLayers.SKELETON, ModModelLayers.SKELETON_INNER_ARMOR, ModModelLayers.SKELETON_OUTER_ARMOR);
    }

    public TamedSkeletonRenderer(EntityRendererProvider.Context context, ModelLayerLocation bodyLayer, ModelLayerLocation innerArmorLayer, ModelLayerLocation outerArmorLayer) {
        // 0.5F is the shadow radius.
        super(context, new SkeletonModel<>(context.m_174023_(bodyLayer)), 0.5F);
        // Inner and outer armor get their own SkeletonModels, baked from separate layers, so worn
        // armour is drawn to the skeleton's shape.
        this.m_115326_(new HumanoidArmorLayer<>(this, new SkeletonModel<>(context.m_174023_(innerArmorLayer)),
                new SkeletonModel<>(context.m_174023_(outerArmorLayer)), context.m_266367_()));
    }

    @Override
    public ResourceLocation m_5478_(AbstractTamedSkeleton entity) {
        // Fixed texture: nothing about the entity's state changes it.
        return SKELETON_LOCATION;
    }
}
