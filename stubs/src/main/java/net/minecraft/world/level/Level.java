// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * A level: entities in a list, blocks in a plain map (air where nothing was set), a time of day,
 * sky light where the sky is open by day, or a light level set at a spot.
 */
public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, Integer> light = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();
    protected long dayTime = 1000L;

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    @Override
    public RandomSource m_213780_() {
        return f_46441_;
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity != except && !entity.m_213877_() && entity.m_20191_().m_82381_(box) && predicate.test(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : m_6249_(null, box, type::isInstance)) {
            if (predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> true);
    }

    public List<Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player player && !player.m_213877_()) {
                players.add(player);
            }
        }
        return players;
    }

    @Nullable
    public Player m_46003_(UUID uuid) {
        for (Player player : m_6907_()) {
            if (player.m_20148_().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    @Nullable
    public Player m_45946_(TargetingConditions conditions, LivingEntity looker) {
        Player nearest = null;
        for (Player player : m_6907_()) {
            if (conditions.m_26885_(looker, player) && (nearest == null || looker.m_20280_(player) < looker.m_20280_(nearest))) {
                nearest = player;
            }
        }
        return nearest;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // An unset position gives air, even outside the build height, unlike Minecraft, which
        // gives void air there.
        return blocks.getOrDefault(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), Blocks.f_50016_.m_49966_());
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), state);
        return true;
    }

    @Override
    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /** True when no block with collision overlaps the box. */
    @Override
    public boolean m_45756_(Entity entity, AABB box) {
        // Each colliding block counts as a full cube, and entities and the world border are
        // ignored, unlike Minecraft, which uses each block's collision shape.
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            BlockPos pos = block.getKey();
            if (block.getValue().m_60734_().hasCollision()
                    && new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1).m_82381_(box)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean m_45527_(BlockPos pos) {
        // Any non-air block above the spot blocks the sky here, even glass, unlike Minecraft,
        // which asks whether full sky light reaches the spot.
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            BlockPos at = block.getKey();
            if (at.m_123341_() == pos.m_123341_() && at.m_123343_() == pos.m_123343_() && at.m_123342_() > pos.m_123342_()
                    && !block.getValue().m_60795_()) {
                return false;
            }
        }
        return true;
    }

    public void setLight(BlockPos pos, int level) {
        light.put(pos, level);
    }

    @Override
    public int m_46803_(BlockPos pos) {
        Integer set = light.get(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
        if (set != null) {
            return set;
        }
        // Gives only 15 or 0, with no dimming at dusk and no block light, unlike Minecraft, which
        // takes the greater of the darkened sky light and the block light.
        return m_46461_() && m_45527_(pos) ? 15 : 0;
    }

    public boolean m_46461_() {
        return dayTime % 24000L < 12000L;
    }

    @Override
    public int m_5736_() {
        return 63;
    }

    @Override
    public int m_141937_() {
        return -64;
    }

    @Override
    public void m_5898_(@Nullable Player player, int type, BlockPos pos, int data) {
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        // Fixed here, unlike Minecraft, which derives it from the game difficulty, the time and
        // how long the chunk has been inhabited.
        return new DifficultyInstance(2.0F);
    }
}
