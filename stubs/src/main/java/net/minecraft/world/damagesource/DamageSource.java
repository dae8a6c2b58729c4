// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    @Nullable
    private final Entity causingEntity;

    public DamageSource(String msgId, @Nullable Entity causingEntity) {
        // The message id is dropped here, while Minecraft's sources report theirs.
        this.causingEntity = causingEntity;
    }

    /** The entity that caused the damage, if any. */
    @Nullable
    public Entity m_7639_() {
        return causingEntity;
    }
}
