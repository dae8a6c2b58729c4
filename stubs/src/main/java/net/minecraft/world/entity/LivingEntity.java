// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** A living entity: health, attributes, effects, equipment, and a tick that runs them. */
public abstract class LivingEntity extends Entity {
    public float f_20885_;
    public float f_20902_;
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    @Nullable
    private LivingEntity lastHurtByMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.m_22181_(attribute);
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public void m_5634_(float amount) {
        // Heals with no LivingHealEvent, unlike Forge, where handlers may change or cancel the
        // amount.
        if (m_21223_() > 0.0F) {
            m_21153_(m_21223_() + amount);
        }
    }

    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0.0F;
    }

    public boolean m_6162_() {
        return false;
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    /** Fires LivingHurtEvent and takes off what its handlers leave; at no health the entity dies. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike Minecraft, this stub has no LivingAttackEvent, no armor or absorption and no
        // invulnerability ticks after a hit, and it does not check whether the hurt event was
        // cancelled, which in Forge means no damage.
        if (m_6673_(source) || m_21224_()) {
            return false;
        }
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        if (source.m_7639_() instanceof LivingEntity attacker) {
            m_6703_(attacker);
        }
        if (event.getAmount() > 0.0F) {
            m_21153_(m_21223_() - event.getAmount());
            if (m_21224_()) {
                m_6667_(source);
            }
        }
        return true;
    }

    public void m_6667_(DamageSource source) {
        if (!m_9236_().f_46443_) {
            // Loot uses looting 0 and counts as player-hit whenever the source has a causing
            // entity, unlike Minecraft.
            m_7472_(source, 0, source.m_7639_() != null);
        }
        // Removed at once, with no LivingDeathEvent, where Minecraft keeps the dying entity for
        // its death animation before removing it.
        m_142467_(RemovalReason.KILLED);
    }

    protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) {
    }

    public void m_6703_(@Nullable LivingEntity entity) {
        this.lastHurtByMob = entity;
    }

    public boolean m_7327_(Entity target) {
        return false;
    }

    public boolean m_7292_(MobEffectInstance instance) {
        return m_147207_(instance, null);
    }

    /** Adds the effect, or strengthens the one already there; a new one applies its attribute modifiers. */
    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        if (!m_7301_(instance)) {
            return false;
        }
        MobEffectInstance existing = activeEffects.get(instance.m_19544_());
        if (existing == null) {
            activeEffects.put(instance.m_19544_(), instance);
            instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
            return true;
        }
        return existing.m_19558_(instance);
    }

    public boolean m_7301_(MobEffectInstance instance) {
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed != null) {
            effect.m_6386_(this, attributes, removed.m_19564_());
        }
        return removed != null;
    }

    protected void m_21217_() {
        for (MobEffectInstance instance : java.util.List.copyOf(activeEffects.values())) {
            if (!instance.m_19552_(this, () -> { }) && activeEffects.get(instance.m_19544_()) == instance) {
                m_21195_(instance.m_19544_());
            }
        }
    }

    public abstract ItemStack m_6844_(EquipmentSlot slot);

    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public void m_21166_(EquipmentSlot slot) {
    }

    /** Moves to the spot if the entity's box fits there. */
    public boolean m_20984_(double x, double y, double z, boolean particles) {
        double oldX = m_20185_();
        double oldY = m_20186_();
        double oldZ = m_20189_();
        m_20343_(x, y, z);
        // Checks only the given spot; Minecraft's random teleport first moves down to solid ground
        // and also refuses spots with liquid.
        if (m_9236_().m_45756_(this, m_20191_())) {
            return true;
        }
        m_20343_(oldX, oldY, oldZ);
        return false;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return null;
    }

    protected float m_6121_() {
        return 1.0F;
    }

    public float m_6100_() {
        return 1.0F;
    }

    protected void m_7324_(Entity entity) {
    }

    protected void m_6138_() {
    }

    public int m_213860_() {
        return 0;
    }

    /** Fires LivingTickEvent, then wears fire and frost and ticks effects, applies held items' modifiers, and runs aiStep. */
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        super.m_8119_();
        if (!m_213877_()) {
            m_21217_();
            updateEquipmentModifiers();
            m_8107_();
        }
    }

    private void updateEquipmentModifiers() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack now = m_6844_(slot);
            ItemStack before = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
            // Compares stacks by identity, where Minecraft compares their contents and Forge fires
            // LivingEquipmentChangeEvent.
            if (now != before) {
                modifiers(slot, before).forEach((attribute, modifier) -> {
                    AttributeInstance instance = attributes.m_22146_(attribute);
                    if (instance != null) {
                        instance.m_22130_(modifier);
                    }
                });
                modifiers(slot, now).forEach((attribute, modifier) -> {
                    AttributeInstance instance = attributes.m_22146_(attribute);
                    if (instance != null) {
                        instance.m_22130_(modifier);
                        instance.m_22118_(modifier);
                    }
                });
                lastEquipment.put(slot, now);
            }
        }
    }

    private static Multimap<Attribute, AttributeModifier> modifiers(EquipmentSlot slot, ItemStack stack) {
        return stack.m_41619_() ? com.google.common.collect.ImmutableMultimap.of() : stack.m_41720_().getAttributeModifiers(slot, stack);
    }

    /** Server-side AI, then the entity moves by its motion. */
    public void m_8107_() {
        if (!m_9236_().f_46443_) {
            m_6140_();
        }
        net.minecraft.world.phys.Vec3 motion = m_20184_();
        if (motion.f_82479_ != 0.0D || motion.f_82480_ != 0.0D || motion.f_82481_ != 0.0D) {
            // Moves straight by the motion with no collision, gravity or friction, which
            // Minecraft's movement applies.
            m_20343_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        }
    }

    protected void m_6140_() {
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", m_21223_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128425_("Health", 99)) {
            m_21153_(tag.m_128457_("Health"));
        }
    }
}
