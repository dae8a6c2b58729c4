// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class WalkNodeEvaluator {
    /** Water or lava where they are; blocked inside a block with collision; walkable on top of one; open in the air. */
    public static BlockPathTypes m_77604_(BlockGetter level, BlockPos.MutableBlockPos pos) {
        BlockState here = level.m_8055_(pos);
        if (here.m_60713_(Blocks.f_49990_)) {
            return BlockPathTypes.WATER;
        }
        if (here.m_60713_(Blocks.f_49991_)) {
            return BlockPathTypes.LAVA;
        }
        if (here.m_60734_().hasCollision()) {
            return BlockPathTypes.BLOCKED;
        }
        return level.m_8055_(pos.m_7495_()).m_60734_().hasCollision() ? BlockPathTypes.WALKABLE : BlockPathTypes.OPEN;
    }
}
