// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.TamableAnimal;

/** A vanilla goal the mod only constructs; it never starts in this stand-in. */
public class OwnerHurtByTargetGoal extends TargetGoal {
    public OwnerHurtByTargetGoal(TamableAnimal tamable) {
        super(tamable, false);
    }

    @Override
    public boolean m_8036_() {
        return false;
    }

}
