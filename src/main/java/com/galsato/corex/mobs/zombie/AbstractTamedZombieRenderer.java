/*
 * Draws a tamed zombie as a humanoid mob wearing armor, and picks its texture from the entity's
 * color value. Subclasses pass in a body model and two armor models, and the constructor adds the
 * armor layer once. The texture lookup casts each entity to TamedZombie, so every entity drawn
 * here must be one.
 */
package com.galsato.corex.mobs.zombie;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class AbstractTamedZombieRenderer<T extends Mob, M extends TamedZombieModel<T>>
        extends HumanoidMobRenderer<T, M> {

    private static final ResourceLocation ZOMBIE_LOCATION = new ResourceLocation("ydmscorex",
            "textures/entity/zombie.png");
    private static final ResourceLocation HUSK_LOCATION = new ResourceLocation("ydmscorex",
            "textures/entity/husk.png");

    protected AbstractTamedZombieRenderer(EntityRendererProvider.Context context, M entityModel,
            M innerArmor,
            M outerArmor) {
        // 0.5F is the shadow radius.
        super(context, entityModel, 0.5F);
        this.m_115326_(new HumanoidArmorLayer<>(this,
                innerArmor, outerArmor, context.m_266367_()));

    }

    @Override
    public ResourceLocation m_5478_(Mob entity) {
        // color 1 is the husk variant
        if (((TamedZombie) entity).getColor() == 1) {
            return HUSK_LOCATION;
        }
        // Any other color value, including the default 0, gets the plain zombie texture.
        return ZOMBIE_LOCATION;
    }
}
