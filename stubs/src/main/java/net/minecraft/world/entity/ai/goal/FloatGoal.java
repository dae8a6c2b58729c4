// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

/** A vanilla goal the mod only constructs; it never starts in this stand-in. */
public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {

    }

    @Override
    public boolean m_8036_() {
        return false;
    }

}
