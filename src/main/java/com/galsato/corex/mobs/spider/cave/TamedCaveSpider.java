/*
 * Inherits all of TamedSpider's goals and targeting and differs only in a lower max health and a
 * poison rider on its melee hits.
 */
package com.galsato.corex.mobs.spider.cave;

import com.galsato.corex.mobs.spider.TamedSpider;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * A tamed cave spider: a weaker spider whose successful hits poison for 7 seconds.
 */
public class TamedCaveSpider extends TamedSpider {

    public TamedCaveSpider(EntityType<? extends TamedCaveSpider> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createCaveSpider() {
        // Sets max health to 12 over the spider's 16, keeping its speed and damage.
        return TamedSpider.createAttributes().m_22268_(Attributes.f_22276_, 12.0D);
    }

    public boolean m_7327_(Entity pEntity) {
        // Poison follows only a hit the inherited attack lands; a failed hit returns false with no
        // effect.
        if (!super.m_7327_(pEntity)) {
            return false;
        } else {
            // 7 * 20 ticks is the 7 seconds; passing this spider credits it as the effect's
            // source.
            if (pEntity instanceof LivingEntity) {
                ((LivingEntity)pEntity).m_147207_(new MobEffectInstance(MobEffects.f_19614_, 7 * 20), this);
            }
            return true;
        }
    }
}
