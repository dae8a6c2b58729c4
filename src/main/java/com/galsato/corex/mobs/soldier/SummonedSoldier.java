/*
 * Defines a summoned soldier, a TamableAnimal and NeutralMob. It has MobFollowOwnerGoal and melee
 * movement, plus owner, retaliation, player and Monster target goals. Anger time is a synced
 * integer registered at 0 and the anger target a nullable UUID; both pass through save and load
 * after the parent's data and are updated on each server-side m_8107_ step. Damage from most
 * entities is roughly halved, melee damage comes from the attribute set in createAttributes, and
 * m_7757_ holds the target rules.
 */
package com.galsato.corex.mobs.soldier;

import com.galsato.corex.mobs.MobFollowOwnerGoal;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class SummonedSoldier extends TamableAnimal implements NeutralMob {
   private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(SummonedSoldier.class, EntityDataSerializers.f_135028_);

   /**
    * m_6825_ draws from this TimeUtil range, bounded by 20 and 39, with the mob's random source.
    */
   private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
   @Nullable
   private UUID persistentAngerTarget;

   public SummonedSoldier(EntityType<? extends SummonedSoldier> type, Level level) {
       super(type, level);
   }

    protected void m_8099_() {
        // f_21345_ holds movement goals and f_21346_ target goals; lower numbers win, so floating
        // at 1 outranks melee at 5, following at 6 and strolling at 8, and the two look goals
        // share 10.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(6, new MobFollowOwnerGoal(this, 1.0D, 20.0F, 4.0F, false));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        // Target order: the owner's attacker, then the owner's target, then whoever hurt this mob
        // (with m_26044_ applied), then players passing m_21674_, then any Monster at 7; the anger
        // reset sits at 8.
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, (new HurtByTargetGoal(this)).m_26044_());
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal(this, Monster.class, false));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal<>(this, true));
    }

   public static AttributeSupplier.Builder createAttributes() {
      // Four base values on top of Mob.m_21552_(), among them 5 for f_22281_, which m_7327_ reads
      // and truncates to an int.
      return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.35F).m_22268_(Attributes.f_22276_, 24.0D).m_22268_(Attributes.f_22281_, 5.0D).m_22268_(Attributes.f_22277_, 32.0D);
   }

   protected void m_8097_() {
      super.m_8097_();
         // Registered at 0, so m_6784_ reads 0 until something writes it.
         this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
   }

   public void m_7380_(CompoundTag pCompound) {
      super.m_7380_(pCompound);
        // Parent data goes into the tag first, then m_21678_; m_7378_ reads back in the same order
        // through m_147285_.
        this.m_21678_(pCompound);
   }

   public void m_7378_(CompoundTag pCompound) {
      super.m_7378_(pCompound);
        this.m_147285_(this.m_9236_(), pCompound);
   }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12307_;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12310_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12309_;
    }

   protected float m_6121_() {
      return 0.4F;
   }

    public void m_8107_() {
        super.m_8107_();
        // m_21666_ runs only when f_46443_ is false, so the ServerLevel cast is never reached on
        // any other level.
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
    }

    public void m_8119_() {
        super.m_8119_();
    }

   public boolean m_6469_(DamageSource pSource, float pAmount) {
      if (this.m_6673_(pSource)) {
         return false;
      } else {
         Entity entity = pSource.m_7639_();
         if (!this.m_9236_().f_46443_) {
            // On the server, any damage that gets past m_6673_ calls m_21839_(false) before the
            // amount changes, even if super later returns false.
            this.m_21839_(false);
         }

         if (entity != null && !(entity instanceof Player) && !(entity instanceof AbstractArrow)) {
            // Damage from an entity that is neither a Player nor an AbstractArrow becomes (amount
            // + 1) / 2: 7 becomes 4, 1 stays 1, 0.5 becomes 0.75. A null entity, a player or an
            // arrow deals the full amount.
            pAmount = (pAmount + 1.0F) / 2.0F;
         }

         return super.m_6469_(pSource, pAmount);
      }
   }

    public boolean m_7327_(Entity pEntity) {
        // Super is not called: the hit uses this mob's m_269333_ source and the attack value cast
        // to int, so 5.9 deals 5; m_19970_ runs only when that hit succeeded.
        boolean hurt = pEntity.m_6469_(this.m_269291_().m_269333_(this), (int)this.m_21133_(Attributes.f_22281_));
        if (hurt) {
            this.m_19970_(this, pEntity);
        }

        return hurt;
    }

    public void m_7822_(byte pId) {
        // Event byte 8 is swallowed and never reaches super; every other id goes to the parent.
        if (pId == 8) {
        } else {
            super.m_7822_(pId);
        }

    }

   public int m_6784_() {
      return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
   }

   public void m_7870_(int pTime) {
      this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, pTime);
   }

   public void m_6825_() {
      this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
   }

   @Nullable
   public UUID m_6120_() {
      return this.persistentAngerTarget;
   }

   public void m_6925_(@Nullable UUID pTarget) {
      this.persistentAngerTarget = pTarget;
   }

    @Nullable
    public SummonedSoldier getBreedOffspring(ServerLevel world, AgeableMob mob) {
        // A new entity of this mob's own type from m_20615_; the second parent is ignored.
        return (SummonedSoldier) this.m_6095_().m_20615_(world);
    }

    public boolean m_7848_(Animal pOtherAnimal) {
        return false;
    }

    /**
     * Creepers and ghasts are refused. Another SummonedSoldier is allowed when untamed or owned by
     * a different entity, compared by reference. A player is refused when the owner is a player
     * whose m_7099_ returns false for it. A horse with m_30614_ true or a TamableAnimal with
     * m_21824_ true is refused, and anything else is allowed.
     */
    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        if (!(target instanceof Creeper) && !(target instanceof Ghast)) {
            if (target instanceof SummonedSoldier) {
                SummonedSoldier soldier = (SummonedSoldier)target;
                return !soldier.m_21824_() || soldier.m_269323_() != owner;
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

    public boolean m_6573_(Player pOwner) {
        return false;
    }

    public SoldierArmPose getArmPose() {
       // Only ATTACKING, while m_5912_ is true, or NEUTRAL is returned; the other six values are
       // never returned by this method.
       if (this.m_5912_()) {
          return SoldierArmPose.ATTACKING;
       } else {
          return SoldierArmPose.NEUTRAL;
       }
    }

   @Nullable

    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // Delegates to getBreedOffspring, so both entry points give the same new soldier.
        return this.getBreedOffspring(pLevel, pOtherParent);
    }

   public static enum SoldierArmPose {
      CROSSED,
      ATTACKING,
      SPELLCASTING,
      BOW_AND_ARROW,
      CROSSBOW_HOLD,
      CROSSBOW_CHARGE,
      CELEBRATING,
      NEUTRAL;
   }
}
