// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/** A vanilla target goal: it never starts in this stand-in. */
public abstract class TargetGoal extends Goal {
    public TargetGoal(Mob mob, boolean mustSee) {

    }

    @Override
    public boolean m_8036_() {
        return false;
    }

}
