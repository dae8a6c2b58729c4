// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.player.Player;

public interface LevelAccessor extends LevelReader {
    RandomSource m_213780_();

    void m_5898_(@Nullable Player player, int type, BlockPos pos, int data);

    DifficultyInstance m_6436_(BlockPos pos);
}
