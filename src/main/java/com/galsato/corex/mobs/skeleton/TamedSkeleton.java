/*
 * Adds nothing but a step sound to AbstractTamedSkeleton, which supplies the goals, the bow or
 * melee switch, the arrows and the targeting.
 */
package com.galsato.corex.mobs.skeleton;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A skeleton tamed by a "tameundead" hit.
 */
public class TamedSkeleton extends AbstractTamedSkeleton {

    public TamedSkeleton(EntityType<? extends TamedSkeleton> type, Level level) {
        super(type, level);
    }

    protected SoundEvent getStepSound() {
        return SoundEvents.f_12383_;
    }
}
