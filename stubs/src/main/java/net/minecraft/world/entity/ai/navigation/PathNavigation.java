// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Records where the mob was sent; no path is found and nothing moves. */
public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    @Nullable
    private BlockPos targetPos;

    protected PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    public boolean m_5624_(Entity entity, double speed) {
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    /**
     * The game returns false when it finds no path; here every request succeeds.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.targetPos = BlockPos.m_274561_(x, y, z);
        return true;
    }

    @Nullable
    public BlockPos m_26567_() {
        return targetPos;
    }

    public boolean m_26571_() {
        return targetPos == null;
    }

    public void m_26573_() {
        targetPos = null;
    }
}
