// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_278398_ = new TagKey<>(new ResourceLocation("sword_efficient"));
}
