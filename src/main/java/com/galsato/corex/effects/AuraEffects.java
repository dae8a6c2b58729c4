package com.galsato.corex.effects;

import com.galsato.corex.itemtypes.ItemInfos;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.phys.AABB;

/**
 * An aura worn by the holder of a weapon. Every interval ticks it hands ItemInfos.abilityEffects[index]
 * to the living entities around the holder, for interval ticks: a harmful aura to everyone there but
 * the holder and the holder's own tamed animals, a beneficial one to the holder and those animals.
 */
public class AuraEffects extends MobEffect {
    private final int interval;
    private final int index;

    public AuraEffects(MobEffectCategory category, int color, int interval, int index) {
        super(category, color);
        this.interval = interval;
        this.index = index;
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // This fires whenever the remaining duration is a multiple of interval. An interval of
        // zero would throw ArithmeticException here.
        return duration % this.interval == 0;
    }

    @Override
    public void m_6742_(LivingEntity holder, int amplifier) {
        MobEffect effect = ItemInfos.abilityEffects[this.index];
        // The same box as the "temptanimal" search in ForgeEvents.
        double radius = 10;
        double yAxis = 2;
        List<Entity> near = holder.m_9236_().m_6249_(holder,
                new AABB(holder.m_20185_() - radius, holder.m_20186_() - yAxis, holder.m_20189_() - radius,
                        holder.m_20185_() + radius, holder.m_20186_() + yAxis, holder.m_20189_() + radius),
                closeEntity -> closeEntity.m_6084_() && closeEntity instanceof LivingEntity);
        // The entity search leaves out the holder passed as its first argument, so a beneficial
        // aura reaches the holder only through the line below.
        boolean beneficial = this.m_19486_();
        if (beneficial) {
            // The effect lasts exactly interval ticks, so it is renewed on the next tick that
            // fires.
            holder.m_7292_(new MobEffectInstance(effect, this.interval));
        }
        for (Entity entity : near) {
            // An entity gets the effect exactly when its pet status matches the aura's kind: the
            // holder's own pets for a beneficial aura, everyone else for a harmful one.
            boolean ownPet = entity instanceof TamableAnimal pet && holder.m_20148_().equals(pet.m_21805_());
            if (ownPet == beneficial) {
                ((LivingEntity) entity).m_147207_(new MobEffectInstance(effect, this.interval), holder);
            }
        }
    }
}
