/*
 * A tameable, neutral zombie-like mob that follows and defends its owner, burns in daylight unless
 * it wears a helmet or is the husk variant, and can be a smaller, faster baby. The baby flag,
 * anger time and color live in synced entity data so clients see them. The anger target UUID is a
 * plain field that is not synced. The baby flag, color and anger data are all written to the save
 * tag and read back on load. Spawn setup rolls random attribute bonuses scaled by clamped
 * difficulty. The targeting goals rank defending the owner above retaliation and above chasing
 * players.
 */
package com.galsato.corex.mobs.zombie;

import com.galsato.corex.mobs.MobFollowOwnerGoal;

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
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeConfig;

public class TamedZombie extends TamableAnimal implements NeutralMob {
    /**
     * The fixed UUID lets the baby setter remove this exact modifier before adding it, so it never
     * stacks.
     */
    private static final UUID SPEED_MODIFIER_BABY_UUID = UUID.fromString("B9766B59-9566-4402-BC1F-2EE2A276D836");
    /**
     * MULTIPLY_BASE adds 50% of the base speed: with base 0.23 a baby gains 0.115, for 0.345 in
     * total.
     */
    private static final AttributeModifier SPEED_MODIFIER_BABY = new AttributeModifier(SPEED_MODIFIER_BABY_UUID,
            "Baby speed boost", 0.5D, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final EntityDataAccessor<Boolean> DATA_BABY_ID;
    private static final EntityDataAccessor<Integer> DATA_SPECIAL_TYPE_ID;
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME;
    private static final UniformInt PERSISTENT_ANGER_TIME;
    /**
     * Color 1 is the husk variant: it is immune to sunlight and the renderer gives it the husk
     * texture.
     */
    private static final EntityDataAccessor<Integer> DATA_COLOR;
    /**
     * Only kept in memory here; it reaches disk through the anger save and load helpers called in
     * the save and load methods.
     */
    @Nullable
    private UUID persistentAngerTarget;

    public TamedZombie(EntityType<? extends TamedZombie> type, Level level) {
        super(type, level);

    }

    /**
     * Lower numbers win in a goal selector, so both look goals at 8 yield to any combat or
     * movement goal.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.addBehaviourGoals();
    }

    /**
     * Movement: melee at 2 beats following the owner at 6, which beats strolling at 7. Targets:
     * the owner's attacker (1), the owner's target (2), own attacker (3), then players (4).
     */
    protected void addBehaviourGoals() {
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new MobFollowOwnerGoal(this, 1.0D, 20.0F, 4.0F, false));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        // No attacker type is exempt from retaliation, and m_26044_ alerts nearby allies with no
        // type left out.
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this).m_26044_());
        // 10 is the random check interval and true requires line of sight; the method reference
        // filters which players qualify.
        this.f_21346_.m_25352_(4,
                new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal(this, true));
    }

    /**
     * Starts from the shared monster attributes and sets 35 follow range, 0.23 speed, 3 attack
     * damage and 2 armor, then adds the reinforcement-chance attribute.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22279_, 0.23F).m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22284_, 2.0D).m_22266_(Attributes.f_22287_);
    }

    /**
     * Each accessor must be defined here, after the parent's entries, before any getter or setter
     * touches it; every value starts false or 0.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(DATA_BABY_ID, false);
        this.m_20088_().m_135372_(DATA_SPECIAL_TYPE_ID, 0);
        this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
        this.f_19804_.m_135372_(DATA_COLOR, 0);

    }

    public int getColor() {
        return this.f_19804_.m_135370_(DATA_COLOR);
    }

    public void setColor(int color) {
        this.f_19804_.m_135381_(DATA_COLOR, color);
    }

    public boolean m_6162_() {
        return this.m_20088_().m_135370_(DATA_BABY_ID);
    }

    /**
     * A baby multiplies the stored reward by 2.5 and truncates it, so 5 becomes 12 before the
     * parent computes the result.
     */
    public int m_213860_() {
        if (this.m_6162_()) {
            this.f_21364_ = (int) (this.f_21364_ * 2.5F);
        }

        return super.m_213860_();
    }

    /**
     * The flag is synced on both sides, but the speed modifier is changed only on the server and
     * only once the level exists.
     */
    public void m_6863_(boolean isBaby) {
        this.m_20088_().m_135381_(DATA_BABY_ID, isBaby);
        if (this.m_9236_() != null && !this.m_9236_().f_46443_) {
            AttributeInstance attributeinstance = this.m_21051_(Attributes.f_22279_);
            // Removing first means setting the same value twice leaves exactly one modifier, or
            // none for an adult.
            attributeinstance.m_22130_(SPEED_MODIFIER_BABY);
            if (isBaby) {
                attributeinstance.m_22118_(SPEED_MODIFIER_BABY);
            }
        }

    }

    public void m_7350_(EntityDataAccessor<?> accessor) {
        if (DATA_BABY_ID.equals(accessor)) {
            // Recomputes the hitbox so the baby and adult sizes and eye heights take effect as
            // soon as the flag changes.
            this.m_6210_();
        }

        super.m_7350_(accessor);
    }

    public void m_8107_() {
        if (this.m_6084_()) {
            // Burning needs three things: the mob is alive, it is sun-sensitive, and this tick's
            // daylight check passes.
            boolean burn = this.isSunSensitive() && this.m_21527_();
            if (burn) {
                ItemStack itemstack = this.m_6844_(EquipmentSlot.HEAD);
                if (!itemstack.m_41619_()) {
                    if (itemstack.m_41763_()) {
                        // A damageable helmet takes 0 or 1 damage per burning tick, and it is
                        // removed once its damage reaches its maximum.
                        itemstack.m_41721_(itemstack.m_41773_() + this.f_19796_.m_188503_(2));
                        if (itemstack.m_41773_() >= itemstack.m_41776_()) {
                            this.m_21166_(EquipmentSlot.HEAD);
                            this.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
                        }
                    }

                    // Any helmet, damageable or not, stops the mob from burning this tick.
                    burn = false;
                }

                if (burn) {
                    // The mob is set on fire for 8 seconds.
                    this.m_20254_(8);
                }
            }
        }

        super.m_8107_();
        // The anger countdown runs only on the server, which is what makes the ServerLevel cast
        // valid.
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }

    }

    public int m_6784_() {
        return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
    }

    public void m_7870_(int time) {
        this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, time);
    }

    public void m_6825_() {
        // Picks a random anger duration of 20 to 39 seconds, stored as ticks.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    public boolean m_7848_(Animal animal) {
        // The mob never mates with any animal.
        return false;
    }

    /**
     * Refuses creepers and ghasts. It attacks another tamed zombie only if that zombie is untamed
     * or has a different owner. It refuses a player its player owner may not harm, a tamed horse,
     * and any other tamed animal. Anything else is allowed.
     */
    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        if (!(target instanceof Creeper) && !(target instanceof Ghast)) {
            if (target instanceof TamedZombie zombie) {
                return !zombie.m_21824_() || zombie.m_269323_() != owner;
            } else if (target instanceof Player && owner instanceof Player
                    && !((Player) owner).m_7099_((Player) target)) {
                return false;
            } else if (target instanceof AbstractHorse && ((AbstractHorse) target).m_30614_()) {
                return false;
            } else {
                return !(target instanceof TamableAnimal) || !((TamableAnimal) target).m_21824_();
            }
        } else {
            return false;
        }
    }

    protected boolean isSunSensitive() {
        if (this.getColor() == 1) {
            return false;
        }
        return true;
    }

    public boolean m_7327_(Entity target) {
        boolean hurt = super.m_7327_(target);
        if (hurt) {
            float difficulty = this.m_9236_().m_6436_(this.m_20183_()).m_19056_();
            // After a successful hit, a bare-handed burning zombie ignites its target with chance
            // 0.3 times local difficulty: at difficulty 2.5 this is a 75% chance and 4 seconds of
            // fire.
            if (this.m_21205_().m_41619_() && this.m_6060_() && this.f_19796_.m_188501_() < difficulty * 0.3F) {
                target.m_20254_(2 * (int) difficulty);
            }
        }

        return hurt;
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12598_;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12608_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12603_;
    }

    protected SoundEvent getStepSound() {
        return SoundEvents.f_12614_;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
        // The step sound plays quietly, at volume 0.15 and normal pitch.
        this.m_5496_(this.getStepSound(), 0.15F, 1.0F);
    }

    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("IsBaby", this.m_6162_());
        tag.m_128405_("Color", this.getColor());

        this.m_21678_(tag);
    }

    /**
     * Uses the baby setter rather than writing the flag directly, so a loaded baby gets its speed
     * modifier again.
     */
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_6863_(tag.m_128471_("IsBaby"));
        // 99 matches any numeric tag type; if the Color tag is absent the color stays at the
        // default 0.
        if (tag.m_128425_("Color", 99)) {
            this.setColor(tag.m_128451_("Color"));
        }

        this.m_147285_(this.m_9236_(), tag);

    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // The hitbox is refreshed when the baby flag changes, so these eye heights follow the
        // size.
        return this.m_6162_() ? 0.93F : 1.74F;
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level,
            DifficultyInstance difficulty,
            MobSpawnType spawnType,
            @Nullable SpawnGroupData spawnData,
            @Nullable CompoundTag dataTag) {
        RandomSource randomsource = level.m_213780_();
        // The parent runs first; its result is passed through unchanged.
        spawnData = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
        float clampedDifficulty = difficulty.m_19057_();
        // A flag is set with chance 0.55 times clamped difficulty, so at 0.5 the chance is 27.5%.
        this.m_21553_(randomsource.m_188501_() < 0.55F * clampedDifficulty);
        this.handleAttributes(clampedDifficulty);

        return spawnData;
    }

    /**
     * Compares a random float with the baby chance from the Forge server config; nothing in this
     * class calls it.
     */
    public static boolean getSpawnAsBabyOdds(RandomSource random) {
        return random.m_188501_() < ForgeConfig.SERVER.zombieBabyChance.get();
    }

    protected void handleAttributes(float difficulty) {
        // Adds a flat random bonus between 0 and 0.05.
        this.m_21051_(Attributes.f_22278_)
                .m_22125_(new AttributeModifier("Random spawn bonus", this.f_19796_.m_188500_() * 0.05000000074505806D,
                        AttributeModifier.Operation.ADDITION));

        // With clamped difficulty at most 1.0 this stays below 1.5, so the follow range multiplier
        // only applies when the roll exceeds 1.0.
        double followRangeBonus = this.f_19796_.m_188500_() * 1.5D * difficulty;
        if (followRangeBonus > 1.0D) {
            this.m_21051_(Attributes.f_22277_).m_22125_(new AttributeModifier("Random zombie-spawn bonus", followRangeBonus,
                    AttributeModifier.Operation.MULTIPLY_TOTAL));
        }

        // Up to a 5% chance at full difficulty to multiply max health by 2 to 5 times its total.
        if (this.f_19796_.m_188501_() < difficulty * 0.05F) {
            this.m_21051_(Attributes.f_22276_)
                    .m_22125_(new AttributeModifier("Leader zombie bonus", this.f_19796_.m_188500_() * 3.0D + 1.0D,
                            AttributeModifier.Operation.MULTIPLY_TOTAL));
        }

    }

    public double m_6049_() {
        // An adult sits 0.45 lower than a baby when riding.
        return this.m_6162_() ? 0.0D : -0.45D;
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        Entity entity = source.m_7639_();
        if (entity instanceof Creeper) {
            Creeper creeper = (Creeper) entity;
            // Only when the killing creeper passes its skull check does it get marked and drop one
            // skull from this mob.
            if (creeper.m_32313_()) {
                ItemStack itemstack = this.getSkull();
                if (!itemstack.m_41619_()) {
                    creeper.m_32314_();
                    this.m_19983_(itemstack);
                }
            }
        }

    }

    protected ItemStack getSkull() {
        return new ItemStack(Items.f_42681_);
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // The offspring is a fresh entity of this mob's own type.
        return (AgeableMob) this.m_6095_().m_20615_(level);
    }

    static {
        DATA_BABY_ID = SynchedEntityData.m_135353_(TamedZombie.class, EntityDataSerializers.f_135035_);
        DATA_SPECIAL_TYPE_ID = SynchedEntityData.m_135353_(TamedZombie.class, EntityDataSerializers.f_135028_);
        DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(TamedZombie.class, EntityDataSerializers.f_135028_);
        // 20 to 39 seconds, which is 400 to 780 ticks.
        PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
        DATA_COLOR = SynchedEntityData.m_135353_(TamedZombie.class, EntityDataSerializers.f_135028_);
    }
}
