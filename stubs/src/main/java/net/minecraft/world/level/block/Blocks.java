// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.level.block;

import java.util.Set;

public class Blocks {
    public static final Block f_50016_ = new Block(0.0F, false, false, Set.of());
    public static final Block f_50069_ = new Block(1.5F, true, true, Set.of());
    public static final Block f_50050_ = new LeavesBlock();
    public static final Block f_49990_ = new Block(100.0F, false, false, Set.of());
    public static final Block f_49991_ = new Block(100.0F, false, false, Set.of());
    public static final Block f_50033_ = new Block(4.0F, false, false, Set.of());
    public static final Block f_152499_ = new Block(0.25F, false, false, Set.of());
    public static final Block f_50070_ = new Block(0.0F, false, false, Set.of());
}
