// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** A vanilla goal the mod only constructs; it never starts in this stand-in. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    @Override
    public boolean m_8036_() {
        return false;
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable TargetPredicate targetConditions) {
        super(mob, mustSee);
    }

    /**
     * The target test, as a non-generic type so that the mod's raw-typed calls (whose parameter
     * types are erased) still take a method reference on a LivingEntity.
     */
    public interface TargetPredicate extends Predicate<LivingEntity> {
    }
}
