// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

/** A humanoid model for bow-carrying mobs. */
public class SkeletonModel<T extends Mob & RangedAttackMob> extends HumanoidModel<T> {
    /**
     * Unlike the real model, arms never rise to aim.
     */
    public SkeletonModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition m_170942_() {
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 32);
    }
}
