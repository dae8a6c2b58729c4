package com.galsato.corex.mobs.zombie;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Mob;

/**
 * Plain humanoid model for tamed zombies, used for the body and for both armour shells.
 */
public class TamedZombieModel<T extends Mob> extends HumanoidModel<T> {
    /**
     * Only takes the baked root part and adds no parts or poses of its own.
     */
    public TamedZombieModel(ModelPart root) {
        super(root);
    }
}
