// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

/** A stray's ragged clothes, a skeleton model baked from the vanilla outer layer. */
public class StrayClothingLayer<T extends Mob & RangedAttackMob, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final SkeletonModel<T> layerModel;

    /**
     * The model is built but never drawn, unlike Minecraft's layer, which renders it.
     */
    public StrayClothingLayer(RenderLayerParent<T, M> parent, EntityModelSet modelSet) {
        super(parent);
        this.layerModel = new SkeletonModel<>(modelSet.m_171103_(ModelLayers.f_171250_));
    }
}
