// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.entity.ai.targeting;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    private final boolean isCombat;
    private double range = -1.0D;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    public static TargetingConditions m_148353_() {
        return new TargetingConditions(false);
    }

    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    /** A living target, within range when one is set; combat also needs it not to be the looker. */
    public boolean m_26885_(@Nullable LivingEntity looker, LivingEntity target) {
        if (looker == target || !target.m_6084_() || target.m_5833_()) {
            return false;
        }
        if (isCombat && looker != null && !looker.m_6084_()) {
            return false;
        }
        // Vanilla skips range 0, scales range by target visibility and floors it at 2.
        return looker == null || range < 0.0D || looker.m_20280_(target) <= range * range;
    }
}
