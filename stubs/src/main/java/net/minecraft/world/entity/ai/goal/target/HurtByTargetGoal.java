// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;

/** A vanilla goal the mod only constructs; it never starts in this stand-in. */
public class HurtByTargetGoal extends TargetGoal {
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
    }

    @Override
    public boolean m_8036_() {
        return false;
    }

    public HurtByTargetGoal m_26044_(Class<?>... reinforcementTypes) {
        return this;
    }
}
