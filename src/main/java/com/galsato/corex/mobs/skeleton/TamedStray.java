/*
 * Differs from the tamed skeleton only in its step sound and in wrapping getArrow, so the aim and
 * speed of its shots stay as AbstractTamedSkeleton computes them.
 */
package com.galsato.corex.mobs.skeleton;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A stray tamed by a "tameundead" hit. Its arrows also slow what they hit for 30 seconds.
 */
public class TamedStray extends AbstractTamedSkeleton {

    public TamedStray(EntityType<? extends TamedStray> type, Level level) {
        super(type, level);
    }

    protected SoundEvent getStepSound() {
        return SoundEvents.f_12454_;
    }

    protected AbstractArrow getArrow(ItemStack pArrowStack, float pVelocity) {
        AbstractArrow abstractarrow = super.getArrow(pArrowStack, pVelocity);
        // Only a plain Arrow takes the effect; any other AbstractArrow comes back unchanged. 600
        // ticks is the 30 seconds.
        if (abstractarrow instanceof Arrow) {
            ((Arrow)abstractarrow).m_36870_(new MobEffectInstance(MobEffects.f_19597_, 600));
        }
        return abstractarrow;
    }
}
