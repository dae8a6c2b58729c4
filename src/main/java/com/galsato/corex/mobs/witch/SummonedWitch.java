/*
 * A summoned witch on TamableAnimal: its attack is the ranged goal at priority 5, ahead of
 * following its owner at 6, and each attack that goal triggers calls m_6504_ to throw the potion.
 * The target goals pick enemies from fights around the owner or the witch itself, filtered by
 * TamedTargeting with SummonedWitch as its own kind. It refuses every breeding partner.
 */
package com.galsato.corex.mobs.witch;

import com.galsato.corex.mobs.MobFollowOwnerGoal;
import com.galsato.corex.mobs.TamedTargeting;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A witch summoned by an "Archmage's" weapon's hit. It follows its owner and throws splash potions
 * of harming at its target.
 */
public class SummonedWitch extends TamableAnimal implements RangedAttackMob {

    public SummonedWitch(EntityType<? extends SummonedWitch> type, Level level) {
        super(type, level);
    }

    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // One throw every 60 ticks, or 3 seconds, from within 10 blocks, three times slower than
        // the tamed skeleton's 20-tick bow.
        this.f_21345_.m_25352_(5, new RangedAttackGoal(this, 1.0D, 60, 10.0F));
        this.f_21345_.m_25352_(6, new MobFollowOwnerGoal(this, 1.0D, 20.0F, 4.0F, false));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        // The owner's attacker comes first, then the owner's own target, then whoever hurts the
        // witch.
        this.f_21346_.m_25352_(3, (new HurtByTargetGoal(this)).m_26044_());
    }

    /**
     * No attack damage is set; the witch's harm comes from the potions thrown in m_6504_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        // Max health 26 and movement speed 0.25.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 26.0D).m_22268_(Attributes.f_22279_, 0.25D);
    }

    /**
     * Throws a splash potion of harming toward where the target is heading, aimed a little high so
     * it arcs onto it.
     */
    public void m_6504_(LivingEntity pTarget, float pVelocity) {
        Vec3 motion = pTarget.m_20184_();
        // Adding the target's current motion aims where it will be one tick later in x and z; y
        // gets no lead.
        double dx = pTarget.m_20185_() + motion.f_82479_ - this.m_20185_();
        // Aims 1.1 below the target's m_20188_ height, measured from the witch's feet.
        double dy = pTarget.m_20188_() - 1.1D - this.m_20186_();
        double dz = pTarget.m_20189_() + motion.f_82481_ - this.m_20189_();
        // Lift is 0.2 of the horizontal distance: a target 8 blocks away adds 1.6 to dy.
        double distance = Math.sqrt(dx * dx + dz * dz);
        ThrownPotion thrownpotion = new ThrownPotion(this.m_9236_(), this);
        thrownpotion.m_37446_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43582_));
        // Speed 0.75 and spread 8.0 make the throw slower and looser than the skeleton's arrow at
        // 1.6 and 6.0; pVelocity plays no part.
        thrownpotion.m_6686_(dx, dy + distance * 0.2D, dz, 0.75F, 8.0F);
        this.m_9236_().m_7967_(thrownpotion);
    }

    public boolean m_7848_(Animal pOtherAnimal) {
        return false;
    }

    /**
     * Makes an entity of this one's own type.
     */
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return (AgeableMob)this.m_6095_().m_20615_(pLevel);
    }

    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        return TamedTargeting.wantsToAttack(SummonedWitch.class, target, owner);
    }
}
