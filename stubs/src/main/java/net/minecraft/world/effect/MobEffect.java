// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /** Does nothing: the vanilla effects of this stand-in are plain named effects. */
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    /** Whether applyEffectTick runs with this much duration left; never, by default. */
    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    public boolean m_19486_() {
        return category == MobEffectCategory.BENEFICIAL;
    }

    /**
     * Gives the registry name as "ns:path", while the game gives a translation key of the form
     * effect.ns.path.
     */
    public String m_19481_() {
        return String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(this));
    }

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), this::m_19481_, amount, operation));
        return this;
    }

    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        attributeModifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = attributes.m_22146_(attribute);
            if (instance != null) {
                instance.m_22130_(modifier);
            }
        });
    }

    /** Applies each modifier, its amount times (amplifier + 1). */
    public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        attributeModifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = attributes.m_22146_(attribute);
            if (instance != null) {
                instance.m_22130_(modifier);
                instance.m_22125_(new AttributeModifier(modifier.m_22209_(), this::m_19481_,
                        modifier.m_22218_() * (amplifier + 1), modifier.m_22217_()));
            }
        });
    }
}
