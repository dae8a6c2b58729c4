// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.BlockTags;

public class LeavesBlock extends Block {
    public LeavesBlock() {
        super(0.2F, true, false, Set.of(BlockTags.f_278398_));
    }
}
