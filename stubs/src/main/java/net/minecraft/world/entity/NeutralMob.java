// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** A mob that stays angry at one entity for a while after it is attacked. */
public interface NeutralMob {
    int m_6784_();

    void m_7870_(int time);

    @Nullable
    UUID m_6120_();

    void m_6925_(@Nullable UUID target);

    void m_6825_();

    @Nullable
    LivingEntity m_5448_();

    void m_6710_(@Nullable LivingEntity target);

    default void m_21678_(CompoundTag tag) {
        tag.m_128405_("AngerTime", m_6784_());
        if (m_6120_() != null) {
            tag.m_128362_("AngryAt", m_6120_());
        }
    }

    default void m_147285_(Level level, CompoundTag tag) {
        m_7870_(tag.m_128451_("AngerTime"));
        if (level instanceof ServerLevel server && tag.m_128403_("AngryAt")) {
            UUID uuid = tag.m_128342_("AngryAt");
            m_6925_(uuid);
            if (server.m_8791_(uuid) instanceof LivingEntity angryAt) {
                m_6710_(angryAt);
            }
        }
    }

    /** Remembers a new target and starts the anger timer; counts the timer down and forgets when it runs out. */
    default void m_21666_(ServerLevel level, boolean updateAnger) {
        LivingEntity target = m_5448_();
        if (target != null && !target.m_20148_().equals(m_6120_())) {
            m_6925_(target.m_20148_());
            m_6825_();
        }
        // Counts down only when updateAnger is true; vanilla counts down unless updateAnger is
        // true and the target is a player.
        if (updateAnger && m_6784_() > 0) {
            m_7870_(m_6784_() - 1);
            if (m_6784_() == 0) {
                m_21662_();
            }
        }
    }

    default boolean m_21674_(LivingEntity entity) {
        return m_6784_() > 0 && entity.m_20148_().equals(m_6120_());
    }

    default void m_21662_() {
        m_6925_(null);
        m_7870_(0);
        m_6710_(null);
    }
}
