/*
 * Defines a tamed wither skeleton that is also a NeutralMob. Its remaining anger time lives in a
 * synced integer registered at 0, and its anger target in a nullable UUID field. Save and load run
 * the parent's tag handling first and then the anger helpers, and each server-side m_8107_ step
 * calls m_21666_. Combat changes add an effect on melee hits, change each arrow, reject one damage
 * source and refuse the effect it inflicts.
 */
package com.galsato.corex.mobs.skeleton;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public class TamedWitherSkeleton extends AbstractTamedSkeleton implements NeutralMob {
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(TamedStray.class, EntityDataSerializers.f_135028_);
    /**
     * m_6825_ draws one value from this TimeUtil range, bounded by 20 and 39, using the mob's
     * random source f_19796_.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    @Nullable
    private UUID persistentAngerTarget;

    public TamedWitherSkeleton(EntityType<? extends TamedWitherSkeleton> type, Level level) {
        super(type, level);
        // Gives the LAVA path type a value of 8.0 for this mob's pathfinding, set once per
        // instance.
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
    }

    protected void m_8099_() {
        super.m_8099_();
        // Added after super, so the parent's goals stay registered; the player goal at priority 4
        // accepts only players that pass m_21674_, and the reset goal has the lower priority 8.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    protected void m_8097_() {
        super.m_8097_();
        // Registered at 0, so m_6784_ reads 0 until m_7870_ or m_6825_ writes a value.
        this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
    }
    
    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // The tag goes through the parent first and then m_21678_; m_7378_ keeps the same order
        // with m_147285_.
        this.m_21678_(pCompound);
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.m_147285_(this.m_9236_(), pCompound);
    }

    public void m_8107_() {
        super.m_8107_();
        // The ServerLevel cast is reached only when f_46443_ is false; otherwise the anger update
        // is skipped.
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
    }

    public int m_6784_() {
        return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
    }

    public void m_7870_(int pTime) {
        this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, pTime);
    }

    public void m_6825_() {
        // Replaces any remaining anger time with a fresh random draw instead of adding to it.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID pTarget) {
        this.persistentAngerTarget = pTarget;
    }

    public boolean m_7848_(Animal pOtherAnimal) {
        return false;
    }

    /**
     * Decides whether this mob may attack target for its owner. Creepers and ghasts are never
     * allowed, and neither are tamed animals or tamed horses. A player is refused when the owner,
     * a player, may not harm them. Another tamed wither skeleton is allowed unless it is tamed by
     * the same owner.
     */
    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        if (!(target instanceof Creeper) && !(target instanceof Ghast)) {
            // Tested before the player, horse and tamed-animal branches, so for another wither
            // skeleton only this ownership test decides; owners are compared by reference.
            if (target instanceof TamedWitherSkeleton) {
                TamedWitherSkeleton skeleton = (TamedWitherSkeleton)target;
                return !skeleton.m_21824_() || skeleton.m_269323_() != owner;
            } else if (target instanceof Player && owner instanceof Player && !((Player)owner).m_7099_((Player)target)) {
                return false;
            } else if (target instanceof AbstractHorse && ((AbstractHorse)target).m_30614_()) {
                return false;
            } else {
                // A target that is not a TamableAnimal at all returns true here.
                return !(target instanceof TamableAnimal) || !((TamableAnimal)target).m_21824_();
            }
        } else {
            return false;
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // The other parent is ignored; the result is a new entity of this mob's own type from
        // m_20615_, cast to AgeableMob.
        return (AgeableMob)this.m_6095_().m_20615_(pLevel);
    }

    protected SoundEvent m_7515_() {
        // Each sound getter returns one fixed SoundEvents constant and ignores its arguments.
        return SoundEvents.f_12559_;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12561_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12560_;
    }

    protected SoundEvent getStepSound() {
        return SoundEvents.f_12562_;
    }

    protected void m_7472_(DamageSource pDamageSource, int pLooting, boolean pHitByPlayer) {
        super.m_7472_(pDamageSource, pLooting, pHitByPlayer);
        // Runs after the parent's drops. Only a Creeper source entity counts, and only while
        // m_32313_ is true; m_32314_ is called first, then one f_42679_ item is spawned.
        Entity entity = pDamageSource.m_7639_();
        if (entity instanceof Creeper) {
            Creeper creeper = (Creeper)entity;
            if (creeper.m_32313_()) {
                creeper.m_32314_();
                this.m_19998_(Items.f_42679_);
            }
        }

    }

    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // The level's m_269251_ source, compared by reference, returns false and never reaches
        // super; every other source takes the parent's path.
        return pSource == this.m_269291_().m_269251_() ? false : super.m_6469_(pSource, pAmount);
    }

    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
        // Always puts a fresh f_42425_ stack in the main hand, ignoring the random source and
        // difficulty.
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42425_));
    }

    /**
     * Empty body, so the parent's version does nothing for this type.
     */
    protected void m_213946_(RandomSource pRandom, DifficultyInstance pDifficulty) {
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        SpawnGroupData spawngroupdata = super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
        // Runs after super, so this 4.0 base value replaces whatever the super call set, and
        // reassessWeaponGoal runs last, after both.
        this.m_21051_(Attributes.f_22281_).m_22100_(4.0D);
        this.reassessWeaponGoal();
        return spawngroupdata;
    }

    protected float m_6431_(Pose pPose, EntityDimensions pSize) {
        return 2.1F;
    }

    public boolean m_7327_(Entity pEntity) {
        if (!super.m_7327_(pEntity)) {
            return false;
        } else {
            // The effect is applied only when the parent's hit succeeded and the target is a
            // LivingEntity; a non-living target still returns true. It lasts 200 ticks and names
            // this mob as source.
            if (pEntity instanceof LivingEntity) {
                ((LivingEntity)pEntity).m_147207_(new MobEffectInstance(MobEffects.f_19615_, 200), this);
            }

            return true;
        }
    }

    protected AbstractArrow getArrow(ItemStack pArrowStack, float pVelocity) {
        AbstractArrow abstractarrow = super.getArrow(pArrowStack, pVelocity);
        // Every arrow from the parent is passed to m_20254_ with 100 before it is returned.
        abstractarrow.m_20254_(100);
        return abstractarrow;
    }

    public boolean m_7301_(MobEffectInstance pEffectInstance) {
        // Refuses the same effect type m_7327_ applies, compared by reference via m_19544_; other
        // effects go to the parent.
        return pEffectInstance.m_19544_() == MobEffects.f_19615_ ? false : super.m_7301_(pEffectInstance);
    }
}
