/*
 * Tamed skeletons on top of TamableAnimal, where the attack slot at priority 4 holds either the
 * bow goal or the melee goal to suit the main-hand item. Every path that can change that item runs
 * reassessWeaponGoal again: construction, equipping the main hand, loading saved data and
 * finishing a spawn. Spawn equipment is always a bow. Subclasses supply only the step sound and
 * may wrap getArrow to alter each arrow. Targeting goes to TamedTargeting with this abstract class
 * as the own kind, so a tamed skeleton and a tamed stray count as the same kind and fight each
 * other only when one is untamed or has another owner.
 */
package com.galsato.corex.mobs.skeleton;

import com.galsato.corex.mobs.MobFollowOwnerGoal;
import com.galsato.corex.mobs.TamedTargeting;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The tamed skeletons: they shoot arrows while they hold a bow and fight in melee otherwise, and
 * follow and defend their owner.
 */
public abstract class AbstractTamedSkeleton extends TamableAnimal implements RangedAttackMob {
    /**
     * Kept as fields so reassessWeaponGoal removes the very instances it added. Speed 1.0, 20
     * ticks between shots, 15-block range.
     */
    private final RangedAttackGoal bowGoal = new RangedAttackGoal(this, 1.0D, 20, 15.0F);
    /**
     * Speed 1.2; false means it stops chasing a target it can no longer see.
     */
    private final MeleeAttackGoal meleeGoal = new MeleeAttackGoal(this, 1.2D, false);

    /**
     * Field initialisers for the two goals run only after super returns, so reassessWeaponGoal
     * must come after it. A new entity has an empty hand, so this picks melee.
     */
    protected AbstractTamedSkeleton(EntityType<? extends AbstractTamedSkeleton> type, Level level) {
        super(type, level);
        this.reassessWeaponGoal();
    }

    protected void m_8099_() {
        // Lower numbers win: floating comes first, and the attack goal that reassessWeaponGoal
        // adds at 4 ranks ahead of following the owner at 6.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(6, new MobFollowOwnerGoal(this, 1.0D, 20.0F, 4.0F, false));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        // Targets come first from whoever hurts the owner, then whoever the owner hurts, then
        // whoever hurts the skeleton itself.
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, (new HurtByTargetGoal(this)).m_26044_());
    }

    /**
     * Monster defaults with movement speed set to 0.25.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25D);
    }

    /**
     * Swaps the attack goal to suit the main hand: the bow goal while it holds a bow, the melee
     * goal otherwise. Only the server runs goals.
     */
    public void reassessWeaponGoal() {
        // Removing both goals before adding one means repeated calls leave just one attack goal in
        // slot 4 rather than stacking them.
        if (this.m_9236_() != null && !this.m_9236_().f_46443_) {
            this.f_21345_.m_25363_(this.meleeGoal);
            this.f_21345_.m_25363_(this.bowGoal);
            // Only the bow item chooses the ranged goal; an empty hand or any other item gets
            // melee.
            if (this.m_21205_().m_150930_(Items.f_42411_)) {
                this.f_21345_.m_25352_(4, this.bowGoal);
            } else {
                this.f_21345_.m_25352_(4, this.meleeGoal);
            }
        }
    }

    /**
     * Super runs first so m_21205_ already sees the new stack. Changes to other slots leave the
     * goals alone.
     */
    public void m_8061_(EquipmentSlot pSlot, ItemStack pStack) {
        super.m_8061_(pSlot, pStack);
        if (pSlot == EquipmentSlot.MAINHAND) {
            this.reassessWeaponGoal();
        }
    }

    /**
     * Saved equipment can differ from the empty hand the constructor saw, so the goal is chosen
     * again after super has read the data.
     */
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.reassessWeaponGoal();
    }

    /**
     * Ignores the random source and difficulty: every spawn gets a bow.
     */
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // The spawn data super returns is the one handed back after equipping.
        pSpawnData = super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
        this.m_213945_(pLevel.m_213780_(), pDifficulty);
        this.m_213946_(pLevel.m_213780_(), pDifficulty);
        this.reassessWeaponGoal();
        return pSpawnData;
    }

    /**
     * Shoots an arrow at the target, aimed a little above its lower third to make up for the drop.
     */
    public void m_6504_(LivingEntity pTarget, float pVelocity) {
        // pVelocity reaches only getArrow; the shot's own speed below is fixed.
        AbstractArrow abstractarrow = this.getArrow(new ItemStack(Items.f_42412_), pVelocity);
        double dx = pTarget.m_20185_() - this.m_20185_();
        // dy is measured from the arrow's spawn height, while dx and dz use the skeleton's
        // position.
        double dy = pTarget.m_20227_(0.3333333333333333D) - abstractarrow.m_20186_();
        double dz = pTarget.m_20189_() - this.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        // The lift is 0.2 of the horizontal distance: a target 10 blocks away gets 2 blocks added
        // to dy. Speed 1.6, spread 6.0.
        abstractarrow.m_6686_(dx, dy + distance * 0.2D, dz, 1.6F, 6.0F);
        this.m_9236_().m_7967_(abstractarrow);
    }

    /**
     * Hook that TamedStray wraps to add slowness to each arrow.
     */
    protected AbstractArrow getArrow(ItemStack pArrowStack, float pVelocity) {
        return ProjectileUtil.m_37300_(this, pArrowStack, pVelocity);
    }

    protected abstract SoundEvent getStepSound();

    /**
     * Every step plays the subclass's sound at volume 0.15 and pitch 1.0.
     */
    protected void m_7355_(BlockPos pPos, BlockState pState) {
        this.m_5496_(this.getStepSound(), 0.15F, 1.0F);
    }

    /**
     * Refuses every partner, so these skeletons are never paired for breeding.
     */
    public boolean m_7848_(Animal pOtherAnimal) {
        return false;
    }

    /**
     * Makes another entity of this one's own type, so a stray yields a stray.
     */
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return (AgeableMob)this.m_6095_().m_20615_(pLevel);
    }

    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        return TamedTargeting.wantsToAttack(AbstractTamedSkeleton.class, target, owner);
    }
}
