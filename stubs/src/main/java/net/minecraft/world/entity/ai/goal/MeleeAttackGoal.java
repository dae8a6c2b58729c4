// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** A vanilla goal the mod only constructs; it never starts in this stand-in. */
public class MeleeAttackGoal extends Goal {
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {

    }

    @Override
    public boolean m_8036_() {
        return false;
    }

    protected double m_6639_(LivingEntity target) {
        // Vanilla squares twice the mob's own width instead of 2.
        return 2.0F * 2.0F + target.m_20205_();
    }
}
