/*
 * Defines a tameable bat that rests hanging under blocks, flies by steering its velocity toward
 * random points near itself or its target, and attacks in melee on its owner's behalf. The resting
 * bit lives in a synced byte and is toggled by the AI step, by damage and by the constructor. The
 * tick step then freezes or damps motion based on that bit. Anger time and the anger target follow
 * the neutral mob contract, with the time synced and drawn from a uniform range. A spawn rule
 * filters natural spawns by height, a light value and a calendar window.
 */
package com.galsato.corex.mobs.bat;

import com.galsato.corex.mobs.MobFollowOwnerGoal;

import java.time.LocalDate;
import java.time.temporal.ChronoField;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SummonedBat extends TamableAnimal implements NeutralMob {
    /**
     * TICKS_PER_FLAP is the interval that m_142039_ checks the tick counter against.
     */
    public static final float FLAP_DEGREES_PER_TICK = 74.48451F;
    public static final int TICKS_PER_FLAP = Mth.m_14167_(2.4166098F);
    /**
     * Bit 0 of this synced byte is the resting flag; the other bits are preserved by setResting.
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(SummonedBat.class, EntityDataSerializers.f_135027_);
    /**
     * Range-limited conditions used while resting to detect a nearby player that wakes the bat.
     */
    private static final TargetingConditions BAT_RESTING_TARGETING = TargetingConditions.m_148353_().m_26883_(4.0D);
    @Nullable
    private BlockPos targetPosition;
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(SummonedBat.class, EntityDataSerializers.f_135028_);
    /**
     * m_6825_ draws a fresh anger time from this range.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    @Nullable
    private UUID persistentAngerTarget;

    public SummonedBat(EntityType<? extends SummonedBat> type, Level level) {
        super(type, level);
        // Only the side that also passes this check in m_8107_ casts the level to ServerLevel, so
        // new bats start resting on the server and the client learns this through the synced
        // flags.
        if (!level.f_46443_) {
            this.setResting(true);
        }

    }

    @Override
    protected void m_8099_() {
        // Lower numbers are higher priority. Attack outranks following the owner, and canFly false
        // makes following skip leaves as a teleport floor.
        this.f_21345_.m_25352_(4, new SummonedBatAttackGoal(this));
        this.f_21345_.m_25352_(6, new MobFollowOwnerGoal(this, 1.0D, 20, 4.0F, false));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this).m_26044_());
        // Players are only targeted when the bat's own m_21674_ predicate accepts them.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    /**
     * True only while flying and only on ticks that are a multiple of TICKS_PER_FLAP.
     */
    @Override
    public boolean m_142039_() {
        return !this.isResting() && this.f_19797_ % TICKS_PER_FLAP == 0;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both synced values must be registered here with defaults, not resting and no anger,
        // before anything reads or writes them.
        this.f_19804_.m_135372_(DATA_ID_FLAGS, (byte)0);
        this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // BatFlags is the same key written below, so the resting bit survives a save and reload.
        this.f_19804_.m_135381_(DATA_ID_FLAGS, tag.m_128445_("BatFlags"));
        m_147285_(this.m_9236_(), tag);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128344_("BatFlags", this.f_19804_.m_135370_(DATA_ID_FLAGS));
        this.m_21678_(tag);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            // Runs the inherited anger update on the server every AI step.
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

    }

    @Override
    public int m_6784_() {
        return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
    }

    @Override
    public void m_7870_(int time) {
        this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, time);
    }

    @Override
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Override
    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    @Override
    public boolean m_7848_(Animal other) {
        return false;
    }

    /**
     * Never picks creepers or ghasts. Another SummonedBat is allowed unless it is tamed with the
     * same owner, a player only if the owner player's m_7099_ allows it, and a horse only when
     * m_30614_ is false. Any other TamableAnimal is allowed only if it is untamed.
     */
    @Override
    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        if (!(target instanceof Creeper) && !(target instanceof Ghast)) {
            if (target instanceof SummonedBat bat) {

                return !bat.m_21824_() || bat.m_269323_() != owner;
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

    @Override
    protected float m_6121_() {
        return 0.1F;
    }

    @Override
    public float m_6100_() {
        return super.m_6100_() * 0.95F;
    }

    @Override
    @Nullable
    public SoundEvent m_7515_() {
        // While resting, m_188503_(4) is non-zero three times out of four, so a resting bat
        // returns null most of the time; a flying bat always returns the sound.
        return this.isResting() && this.f_19796_.m_188503_(4) != 0 ? null : SoundEvents.f_11731_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_11733_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11732_;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    /**
     * Empty bodies here and below replace the inherited behaviour with nothing.
     */
    @Override
    protected void m_7324_(Entity entity) {
    }

    @Override
    protected void m_6138_() {
    }

    /**
     * Starts from the base mob attributes and sets two values, 6.0 and 2.0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 6.0D)
                .m_22268_(Attributes.f_22281_, 2.0D);
    }

    /**
     * Creates a fresh entity of this bat's own type in the given level; no parent data is copied.
     */
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        return (AgeableMob) this.m_6095_().m_20615_(level);
    }

    public boolean isResting() {
        return (this.f_19804_.m_135370_(DATA_ID_FLAGS) & 1) != 0;
    }

    public void setResting(boolean resting) {
        byte flags = this.f_19804_.m_135370_(DATA_ID_FLAGS);
        if (resting) {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(flags | 1));
        } else {
            // Masking with -2 clears only bit 0, e.g. flags 3 become 2.
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(flags & -2));
        }

    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // A resting bat has no velocity and its y is snapped so its top meets the block above,
        // e.g. y 64.3 with height 0.9 becomes 64 + 1 - 0.9 = 64.1.
        if (this.isResting()) {
            this.m_20256_(Vec3.f_82478_);
            this.m_20343_(this.m_20185_(), Mth.m_14107_(this.m_20186_()) + 1.0D - this.m_20206_(), this.m_20189_());
        } else {
            // While flying, vertical velocity is scaled by 0.6 each tick, damping rises and drops.
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.6D, 1.0D));
        }

    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        BlockPos blockpos = this.m_20183_();
        BlockPos abovePos = blockpos.m_7494_();
        // Resting bats wake when the block above fails the m_60796_ check or a player is found
        // under BAT_RESTING_TARGETING, and the 1025 level event is sent unless the bat is silent.
        if (this.isResting()) {
            boolean silent = this.m_20067_();
            if (this.m_9236_().m_8055_(abovePos).m_60796_(this.m_9236_(), blockpos)) {
                // One tick in 200 turns the head to a random yaw between 0 and 359.
                if (this.f_19796_.m_188503_(200) == 0) {
                    this.f_20885_ = this.f_19796_.m_188503_(360);
                }

                if (this.m_9236_().m_45946_(BAT_RESTING_TARGETING, this) != null) {
                    this.setResting(false);
                    if (!silent) {
                        this.m_9236_().m_5898_(null, 1025, blockpos, 0);
                    }
                }
            } else {
                this.setResting(false);
                if (!silent) {
                    this.m_9236_().m_5898_(null, 1025, blockpos, 0);
                }
            }
        } else {
            // The goal is dropped if m_46859_ is false there or it lies at or below the level's
            // minimum height.
            if (this.targetPosition != null && (!this.m_9236_().m_46859_(this.targetPosition) || this.targetPosition.m_123342_() <= this.m_9236_().m_141937_())) {
                this.targetPosition = null;
            }

            // A new wander point comes when none exists, on a 1 in 30 roll, or once the bat is
            // within 2 blocks; offsets are -6 to 6 on x and z and -2 to 3 on y.
            if (this.targetPosition == null || this.f_19796_.m_188503_(30) == 0 || this.targetPosition.m_203195_(this.m_20182_(), 2.0D)) {
                this.targetPosition = new BlockPos((int)this.m_20185_() + this.f_19796_.m_188503_(7) - this.f_19796_.m_188503_(7), (int)this.m_20186_() + this.f_19796_.m_188503_(6) - 2, (int)this.m_20189_() + this.f_19796_.m_188503_(7) - this.f_19796_.m_188503_(7));
            }
            // With a target present the point is re-rolled around the target every tick,
            // overriding any wander point.
            if(this.m_5448_() != null) {
                this.targetPosition = new BlockPos((int)this.m_5448_().m_20185_() + this.f_19796_.m_188503_(7) - this.f_19796_.m_188503_(7), (int)this.m_5448_().m_20186_() + this.f_19796_.m_188503_(6) - 2, (int)this.m_5448_().m_20189_() + this.f_19796_.m_188503_(7) - this.f_19796_.m_188503_(7));
            }
            double dx = this.targetPosition.m_123341_() + 0.5D - this.m_20185_();
            double dy = this.targetPosition.m_123342_() + 0.1D - this.m_20186_();
            double dz = this.targetPosition.m_123343_() + 0.5D - this.m_20189_();
            Vec3 motion = this.m_20184_();
            // Each axis moves 10 percent toward a fixed speed in the direction of the goal, 0.5
            // horizontally and 0.7 vertically, e.g. x velocity 0 with goal to the east becomes
            // 0.05.
            Vec3 newMotion = motion.m_82520_((Math.signum(dx) * 0.5D - motion.f_82479_) * 0.1F, (Math.signum(dy) * 0.7F - motion.f_82480_) * 0.1F, (Math.signum(dz) * 0.5D - motion.f_82481_) * 0.1F);
            this.m_20256_(newMotion);
            // atan2 of the new z and x velocity in degrees, minus 90, gives the heading; the
            // wrapped difference turns the bat the short way.
            float targetYaw = (float)(Mth.m_14136_(newMotion.f_82481_, newMotion.f_82479_) * (180F / (float)Math.PI)) - 90.0F;
            float yawChange = Mth.m_14177_(targetYaw - this.m_146908_());
            this.f_20902_ = 0.5F;
            this.m_146922_(this.m_146908_() + yawChange);
            // One tick in 100 the bat goes back to resting if the block above passes the same
            // check as above.
            if (this.f_19796_.m_188503_(100) == 0 && this.m_9236_().m_8055_(abovePos).m_60796_(this.m_9236_(), abovePos)) {
                this.setResting(true);
            }
        }

    }

    @Override
    protected MovementEmission m_142319_() {
        return MovementEmission.EVENTS;
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
    }

    @Override
    public boolean m_6090_() {
        return true;
    }


    /**
     * Damage the bat ignores leaves it resting; otherwise a server-side hit wakes it before the
     * inherited damage handling runs.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return false;
        } else {
            if (!this.m_9236_().f_46443_ && this.isResting()) {
                this.setResting(false);
            }

            return super.m_6469_(source, amount);
        }
    }

    /**
     * Spawns are refused at or above m_5736_. Outside the calendar window half are refused
     * outright and the rest need the light value at or below m_188503_(4), e.g. a value of 3
     * passes only on a roll of 3, one in eight overall. Inside it the bound is 7, so a value of 3
     * passes four times in seven. Survivors still go through the inherited m_217057_ check.
     */
    public static boolean checkBatSpawnRules(EntityType<SummonedBat> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        if (pos.m_123342_() >= level.m_5736_()) {
            return false;
        } else {
            int i = level.m_46803_(pos);
            int j = 4;
            if (isHalloween()) {
                j = 7;
            } else if (random.m_188499_()) {
                return false;
            }

            if (i > random.m_188503_(j)) {
                return false;
            } else {
                return m_217057_(type, level, spawnType, pos, random);
            }
        }
    }

    /**
     * Uses the system clock's local date, and the window covers day 20 of month 10 through day 3
     * of month 11 inclusive.
     */
    private static boolean isHalloween() {
        LocalDate localdate = LocalDate.now();
        int i = localdate.get(ChronoField.DAY_OF_MONTH);
        int j = localdate.get(ChronoField.MONTH_OF_YEAR);
        return j == 10 && i >= 20 || j == 11 && i <= 3;
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Eye height is half of the f_20378_ dimension whatever the pose.
        return dimensions.f_20378_ / 2.0F;
    }

    /**
     * Reach is 4 plus the target's m_20205_, so wider targets are hit from farther away; the super
     * call passes speed 1.0 and the flag true.
     */
    static class SummonedBatAttackGoal extends MeleeAttackGoal {
        public SummonedBatAttackGoal(SummonedBat bat) {
            super(bat, 1.0D, true);
        }

        @Override
        protected double m_6639_(LivingEntity target) {
            return 4.0F + target.m_20205_();
        }
    }
}
