// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

/** A block: how long it takes to break, whether things collide with it, whether it is a full solid block, and its tags. */
public class Block {
    private final float destroyTime;
    private final boolean collision;
    private final boolean solid;
    private final Set<TagKey<Block>> tags;
    private final BlockState defaultState;

    public Block(float destroyTime, boolean collision, boolean solid, Set<TagKey<Block>> tags) {
        this.destroyTime = destroyTime;
        this.collision = collision;
        this.solid = solid;
        this.tags = tags;
        this.defaultState = new BlockState(this);
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    public float getDestroyTime() {
        return destroyTime;
    }

    public boolean hasCollision() {
        return collision;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean isIn(TagKey<Block> tag) {
        return tags.contains(tag);
    }
}
