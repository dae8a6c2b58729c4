package com.galsato.corex.mobs;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;

/**
 * The m_7757_ rule of the tamed mobs added alongside the soldier, zombie and bat, which each spell
 * it out themselves: creepers and ghasts are never attacked; a mob of the own kind only when it is
 * untamed or has another owner; a player only when the owner may harm it; tamed horses and other
 * tamed animals never.
 */
public final class TamedTargeting {
    private TamedTargeting() {
    }

    public static boolean wantsToAttack(Class<? extends TamableAnimal> ownKind, LivingEntity target, LivingEntity owner) {
        if (!(target instanceof Creeper) && !(target instanceof Ghast)) {
            if (ownKind.isInstance(target)) {
                TamableAnimal same = (TamableAnimal)target;
                // A mob of the own kind is fair game when it is untamed or has another owner. The
                // owner is compared by reference.
                return !same.m_21824_() || same.m_269323_() != owner;
            } else if (target instanceof Player && owner instanceof Player && !((Player)owner).m_7099_((Player)target)) {
                return false;
            } else if (target instanceof AbstractHorse && ((AbstractHorse)target).m_30614_()) {
                return false;
            } else {
                return !(target instanceof TamableAnimal) || !((TamableAnimal)target).m_21824_();
            }
        } else {
            return false;
        }
    }
}
