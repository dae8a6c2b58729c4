/*
 * A tamed spider on TamableAnimal's goal system: the melee goal at priority 5 ranks ahead of
 * following the owner at 6, and the target goals pick enemies from fights involving the owner or
 * the spider itself. Targeting goes to TamedTargeting with TamedSpider as the own kind, so a tamed
 * cave spider, being a subclass, counts as the same kind. It refuses every breeding partner.
 */
package com.galsato.corex.mobs.spider;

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
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A spider tamed by an "Arachnid" weapon's hit. It follows and defends its owner.
 */
public class TamedSpider extends TamableAnimal {

    public TamedSpider(EntityType<? extends TamedSpider> type, Level level) {
        super(type, level);
    }

    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // true keeps the spider chasing a target even when it is out of sight.
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(6, new MobFollowOwnerGoal(this, 1.0D, 20.0F, 4.0F, false));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        // The owner's attacker comes first, then the owner's own target, then whoever hurts the
        // spider.
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, (new HurtByTargetGoal(this)).m_26044_());
    }

    /**
     * TamedCaveSpider starts from this builder and replaces only max health.
     */
    public static AttributeSupplier.Builder createAttributes() {
        // Max health 16, movement speed 0.3 and attack damage 2.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 16.0D).m_22268_(Attributes.f_22279_, (double)0.3F).m_22268_(Attributes.f_22281_, 2.0D);
    }

    public boolean m_7848_(Animal pOtherAnimal) {
        return false;
    }

    /**
     * Makes an entity of this one's own type, so a cave spider yields a cave spider.
     */
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return (AgeableMob)this.m_6095_().m_20615_(pLevel);
    }

    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        return TamedTargeting.wantsToAttack(TamedSpider.class, target, owner);
    }
}
