// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
    boolean m_46859_(BlockPos pos);

    boolean m_45756_(Entity entity, AABB box);

    int m_46803_(BlockPos pos);

    int m_5736_();

    int m_141937_();

    boolean m_45527_(BlockPos pos);
}
