// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A projectile: an owner and a direction. Its flight is not simulated. */
public abstract class Projectile extends Entity {
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) {
        this.owner = owner;
    }

    @Nullable
    public Entity m_19749_() {
        return owner;
    }

    /** Aims along the direction at the velocity; inaccuracy is ignored. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        // Rotation is not set from the direction, unlike Minecraft.
        m_20256_(new Vec3(x, y, z).m_82541_().m_82490_(velocity));
    }
}
