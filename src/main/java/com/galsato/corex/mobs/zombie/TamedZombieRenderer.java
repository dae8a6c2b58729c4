/*
 * Provides the concrete tamed zombie renderer. The short constructor uses the mod's zombie body
 * and armor layer locations. The long one bakes each layer location into its own model and hands
 * all three to the base renderer.
 */
package com.galsato.corex.mobs.zombie;

import com.galsato.corex.mobs.ModModelLayers;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class TamedZombieRenderer extends AbstractTamedZombieRenderer<TamedZombie, TamedZombieModel<TamedZombie>> {
    public TamedZombieRenderer(EntityRendererProvider.Context context) {
        this(context, ModModelLayers.ZOMBIE,
                ModModelLayers.ZOMBIE_INNER_ARMOR, ModModelLayers.ZOMBIE_OUTER_ARMOR);
    }

    public TamedZombieRenderer(EntityRendererProvider.Context context, ModelLayerLocation baseLayer,
            ModelLayerLocation innerArmorLayer,
            ModelLayerLocation outerArmorLayer) {
        // Each layer is baked separately, so the body, inner armor and outer armor each get their
        // own model parts.
        super(context, new TamedZombieModel<>(context.m_174023_(baseLayer)),
                new TamedZombieModel<>(context.m_174023_(innerArmorLayer)),
                new TamedZombieModel<>(context.m_174023_(outerArmorLayer)));

    }

}
