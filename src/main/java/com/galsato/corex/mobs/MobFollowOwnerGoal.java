/*
 * Makes a tamed mob walk toward its owner once the owner is far enough away, and jumps the mob
 * close to the owner when the gap grows too large. The entry check records the owner and claims
 * the movement and look flags. The start step then sets the water path cost to zero and the stop
 * step restores it. Each tick the mob faces the owner, and about every ten ticks it either repaths
 * or tries a teleport. A teleport tests up to ten random nearby blocks and stops at the first one
 * that passes the landing checks.
 */
package com.galsato.corex.mobs;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

/**
 * Only meaningful for mobs whose navigation is ground or flying; the constructor rejects anything
 * else.
 */
public class MobFollowOwnerGoal extends Goal {
    public static final int TELEPORT_WHEN_DISTANCE_IS = 12;
    private final TamableAnimal tamable;
    /**
     * Set only when the entry check succeeds and cleared on stop, so the tick and teleport code
     * assume it was filled first.
     */
    private LivingEntity owner;
    private final LevelReader level;
    private final double speedModifier;
    private final PathNavigation navigation;
    private int timeToRecalcPath;
    private final float stopDistance;
    private final float startDistance;
    /**
     * Holds the mob's water path cost while the goal runs so the stop step can put it back.
     */
    private float oldWaterCost;
    private final boolean canFly;

    public MobFollowOwnerGoal(TamableAnimal tamableIn, double speedModifierIn, float startDistanceIn, float stopDistanceIn, boolean canFlyIn) {
        this.tamable = tamableIn;
        this.level = tamableIn.m_9236_();
        this.speedModifier = speedModifierIn;
        this.navigation = tamableIn.m_21573_();
        this.startDistance = startDistanceIn;
        this.stopDistance = stopDistanceIn;
        this.canFly = canFlyIn;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        // The check runs after the fields are assigned, so an unsupported mob still fails
        // construction with an IllegalArgumentException.
        if (!(tamableIn.m_21573_() instanceof GroundPathNavigation) && !(tamableIn.m_21573_() instanceof FlyingPathNavigation)) {
            throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
        }
    }

    /**
     * Refuses when there is no owner, when the owner's m_5833_ is true, when the mob's m_21827_ is
     * true, or when the mob is still inside startDistance; otherwise it stores the owner and
     * accepts.
     */
    @Override
    public boolean m_8036_() {
        LivingEntity livingentity = this.tamable.m_269323_();
        if (livingentity == null) {
            return false;
        } else if (livingentity.m_5833_()) {
            return false;
        } else if (this.tamable.m_21827_()) {
            return false;
        } else if (this.tamable.m_20280_(livingentity) < this.startDistance * this.startDistance) {
            return false;
        } else {
            this.owner = livingentity;
            return true;
        }
    }

    /**
     * Ends the goal once navigation reports m_26571_, once m_21827_ becomes true, or once the mob
     * is within stopDistance of the owner, again using squared values.
     */
    @Override
    public boolean m_8045_() {
        if (this.navigation.m_26571_()) {
            return false;
        } else if (this.tamable.m_21827_()) {
            return false;
        } else {
            return !(this.tamable.m_20280_(this.owner) <= this.stopDistance * this.stopDistance);
        }
    }

    @Override
    public void m_8056_() {
        // Zero makes the first tick recompute the path at once instead of waiting.
        this.timeToRecalcPath = 0;
        this.oldWaterCost = this.tamable.m_21439_(BlockPathTypes.WATER);
        // A zero cost lets the path run through water while following; the saved value is restored
        // on stop.
        this.tamable.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    @Override
    public void m_8041_() {
        this.owner = null;
        this.navigation.m_26573_();
        this.tamable.m_21441_(BlockPathTypes.WATER, this.oldWaterCost);
    }

    @Override
    public void m_8037_() {
        // Turns to face the owner every tick, even on ticks that do not repath.
        this.tamable.m_21563_().m_24960_(this.owner, 10.0F, this.tamable.m_8132_());
        if (--this.timeToRecalcPath <= 0) {
            // The path is only recomputed when this countdown runs out, which keeps pathfinding
            // off most ticks.
            this.timeToRecalcPath = this.m_183277_(10);
            // Both m_21523_ and m_20159_ must be false before the mob moves or teleports.
            if (!this.tamable.m_21523_() && !this.tamable.m_20159_()) {
                // The literal is checked against the same squared measure as the start and stop
                // distances; at or beyond it the mob teleports, and below it navigation takes a
                // new path.
                if (this.tamable.m_20280_(this.owner) >= 1152.0D) {
                    this.teleportToOwner();
                } else {
                    this.navigation.m_5624_(this.owner, this.speedModifier);
                }
            }
        }
    }

    /**
     * If all ten random tries fail nothing happens, and the next countdown expiry simply tries
     * again.
     */
    private void teleportToOwner() {
        BlockPos blockpos = this.owner.m_20183_();

        for(int i = 0; i < 10; ++i) {
            // Offsets span -3 to 3 on x and z and -1 to 1 on y around the owner's block.
            int j = this.randomIntInclusive(-3, 3);
            int k = this.randomIntInclusive(-1, 1);
            int l = this.randomIntInclusive(-3, 3);
            if (this.maybeTeleportTo(blockpos.m_123341_() + j, blockpos.m_123342_() + k, blockpos.m_123343_() + l)) {
                return;
            }
        }

    }

    private boolean maybeTeleportTo(int x, int y, int z) {
        // A spot is refused only when both x and z are within 2 of the owner, e.g. owner at x 10.5
        // and z 4.5 with candidate 11, 5, so the mob never lands on the owner.
        if (Math.abs(x - this.owner.m_20185_()) < 2.0D && Math.abs(z - this.owner.m_20189_()) < 2.0D) {
            return false;
        } else if (!this.canTeleportTo(new BlockPos(x, y, z))) {
            return false;
        } else {
            // Places the mob at the block centre with its yaw and pitch unchanged, then resets
            // navigation so the old path is dropped.
            this.tamable.m_7678_(x + 0.5D, y, z + 0.5D, this.tamable.m_146908_(), this.tamable.m_146909_());
            this.navigation.m_26573_();
            return true;
        }
    }

    /**
     * A spot must classify as WALKABLE, must not sit on leaves unless canFly is set, and the mob's
     * box moved by the offset from its current block must pass m_45756_.
     */
    private boolean canTeleportTo(BlockPos pos) {
        BlockPathTypes pathnodetype = WalkNodeEvaluator.m_77604_(this.level, pos.m_122032_());
        if (pathnodetype != BlockPathTypes.WALKABLE) {
            return false;
        } else {
            BlockState blockstate = this.level.m_8055_(pos.m_7495_());
            if (!this.canFly && blockstate.m_60734_() instanceof LeavesBlock) {
                return false;
            } else {
                BlockPos blockpos = pos.m_121996_(this.tamable.m_20183_());
                return this.level.m_45756_(this.tamable, this.tamable.m_20191_().m_82338_(blockpos));
            }
        }
    }

    private int randomIntInclusive(int min, int max) {
        // The bound is the inclusive width, e.g. min -3 and max 3 give m_188503_(7), which yields
        // 0 to 6, then shifted to -3 to 3.
        return this.tamable.m_217043_().m_188503_(max - min + 1) + min;
    }
}
