package com.galsato.corex.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * The mod's own effects. Every interval ticks the index picks what happens: 0 heals 1, 1 sets the
 * bearer on fire for 2 seconds, 2 freezes it, 4 (flame and bleeding) deals 1 damage. The shield (3)
 * works through its armour modifier, and giant (5), immortality (6) and mortality (7) are read by
 * the event handlers, so they do nothing on a tick.
 */
public class NewDotEffects extends MobEffect {
    private final int interval;
    private final int index;

    public NewDotEffects(MobEffectCategory category, int color, int interval, int index) {
        super(category, color);
        this.interval = interval;
        this.index = index;
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // An interval of 20 fires once a second. An interval of zero would throw
        // ArithmeticException.
        return duration % this.interval == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        switch (this.index) {
            case 0 -> entity.m_5634_(1.0F);
            case 1 -> entity.m_20254_(2);
            case 2 -> entity.m_146917_(entity.m_146891_());
            case 4 -> entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
            // Indexes 3, 5, 6 and 7, and any index outside 0 to 7, land here and do nothing on a
            // tick.
            default -> {
            }
        }
    }
}
