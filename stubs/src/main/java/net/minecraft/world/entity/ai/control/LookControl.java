// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.entity.ai.control;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Records what the mob is told to look at. */
public class LookControl {
    protected final Mob f_24937_;
    @Nullable
    private Entity lookAt;

    public LookControl(Mob mob) {
        this.f_24937_ = mob;
    }

    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        this.lookAt = entity;
    }

    @Nullable
    public Entity getLookAt() {
        return lookAt;
    }
}
