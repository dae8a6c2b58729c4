// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

/** A mob: goals and targets run on the server each tick, equipment by slot, navigation and look control. */
public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
    private final PathNavigation navigation;
    private final LookControl lookControl;
    @Nullable
    private LivingEntity target;
    private boolean aggressive;
    private boolean leftHanded;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = m_6037_(level);
        this.lookControl = new LookControl(this);
        if (level != null && !level.f_46443_) {
            m_8099_();
        }
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
    }

    protected void m_8099_() {
    }

    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    /** Targets, then goals, then the mob's own server step. */
    @Override
    protected void m_6140_() {
        // Only the two goal selectors and the mob's own step run; Minecraft's server step also
        // ticks sensing, navigation, and the move, look and jump controls.
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        m_8024_();
    }

    protected void m_8024_() {
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    public boolean m_5912_() {
        return aggressive;
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public float m_21439_(BlockPathTypes type) {
        return pathfindingMalus.getOrDefault(type, type.m_77124_());
    }

    public void m_21441_(BlockPathTypes type, float malus) {
        pathfindingMalus.put(type, malus);
    }

    public boolean m_21523_() {
        return false;
    }

    public boolean m_6573_(Player player) {
        return !m_21523_();
    }

    public int m_8132_() {
        return 40;
    }

    public void m_21373_() {
    }

    public void m_21553_(boolean leftHanded) {
        this.leftHanded = leftHanded;
    }

    public boolean m_21526_() {
        return leftHanded;
    }

    public void m_6863_(boolean baby) {
    }

    @Override
    public int m_213860_() {
        return f_21364_;
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    /** Burns in daylight under open sky. */
    protected boolean m_21527_() {
        Level level = m_9236_();
        // Minecraft also requires brightness, a random roll, and no rain, water or powder snow;
        // this stub checks only day and open sky.
        return !level.f_46443_ && level.m_46461_() && level.m_45527_(BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_()));
    }

    /** Hits the target for the mob's attack damage. */
    @Override
    public boolean m_7327_(Entity target) {
        // Only attack damage here; Minecraft also adds enchantment bonus, knockback and fire
        // aspect.
        boolean hit = target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
        if (hit) {
            m_19970_(this, target);
        }
        return hit;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
    }

    protected void m_213946_(RandomSource random, DifficultyInstance difficulty) {
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Returns the data unchanged; Minecraft also adds a random follow-range bonus and may make
        // the mob left-handed.
        return spawnData;
    }

    /** A mob may spawn from a spawner, or standing on a solid block. */
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        BlockPos below = pos.m_7495_();
        return reason == MobSpawnType.SPAWNER || level.m_8055_(below).m_60796_(level, below);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Minecraft saves equipment as ArmorItems and HandItems lists, not this per-slot tag.
        CompoundTag items = new CompoundTag();
        equipment.forEach((slot, stack) -> {
            if (!stack.m_41619_()) {
                items.m_128365_(slot.name(), stack.m_41739_(new CompoundTag()));
            }
        });
        tag.m_128365_("Equipment", items);
        tag.m_128379_("LeftHanded", leftHanded);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        CompoundTag items = tag.m_128469_("Equipment");
        for (String slot : items.m_128431_()) {
            equipment.put(EquipmentSlot.valueOf(slot), ItemStack.m_41712_(items.m_128469_(slot)));
        }
        leftHanded = tag.m_128471_("LeftHanded");
    }
}
