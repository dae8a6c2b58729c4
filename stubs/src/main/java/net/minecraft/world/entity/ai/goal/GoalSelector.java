// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Runs goals by priority (lower first): a goal starts when it can be used and no running goal of the
 * same or a better priority holds one of its flags; it ticks while it can go on, and stops when it can't.
 */
public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        // Unlike the game, which keeps goals in an insertion-ordered set where adding an equal
        // goal again does nothing, this list accepts duplicates and is re-sorted by priority.
        availableGoals.add(new WrappedGoal(priority, goal));
        availableGoals.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
    }

    public void m_25363_(Goal goal) {
        for (WrappedGoal wrapped : List.copyOf(availableGoals)) {
            if (wrapped.m_26015_() == goal) {
                if (wrapped.m_7620_()) {
                    stop(wrapped);
                }
                availableGoals.remove(wrapped);
            }
        }
    }

    public List<WrappedGoal> m_148105_() {
        return availableGoals;
    }

    public List<WrappedGoal> m_25386_() {
        return availableGoals.stream().filter(WrappedGoal::m_7620_).toList();
    }

    public void m_25373_() {
        for (WrappedGoal wrapped : List.copyOf(availableGoals)) {
            if (wrapped.m_7620_() && !wrapped.m_26015_().m_8045_()) {
                stop(wrapped);
            }
        }
        for (WrappedGoal wrapped : List.copyOf(availableGoals)) {
            // The game also skips goals holding a disabled control flag; this stub has none.
            if (!wrapped.m_7620_() && flagsFree(wrapped) && wrapped.m_26015_().m_8036_()) {
                for (Goal.Flag flag : wrapped.m_26015_().m_7684_()) {
                    WrappedGoal holder = lockedFlags.get(flag);
                    if (holder != null) {
                        stop(holder);
                    }
                    lockedFlags.put(flag, wrapped);
                }
                wrapped.running = true;
                wrapped.m_26015_().m_8056_();
            }
        }
        for (WrappedGoal wrapped : List.copyOf(availableGoals)) {
            if (wrapped.m_7620_()) {
                wrapped.m_26015_().m_8037_();
            }
        }
    }

    private boolean flagsFree(WrappedGoal wrapped) {
        for (Goal.Flag flag : wrapped.m_26015_().m_7684_()) {
            WrappedGoal holder = lockedFlags.get(flag);
            if (holder != null && (holder.m_26012_() <= wrapped.m_26012_() || !holder.m_26015_().m_6767_())) {
                return false;
            }
        }
        return true;
    }

    private void stop(WrappedGoal wrapped) {
        wrapped.running = false;
        wrapped.m_26015_().m_8041_();
        lockedFlags.values().removeIf(holder -> holder == wrapped);
    }
}
