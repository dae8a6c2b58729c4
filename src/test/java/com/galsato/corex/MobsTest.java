/*
 * Tests the nine tamed and summoned mobs: health, owner following, targeting rules, save and load,
 * and each kind's own behaviour. That covers bat resting and spawn rules, zombie baby speed and
 * sun burning, the soldier's damage cut, and the skeleton, witch and cave spider attacks. Each
 * test gets a new level and owner. Helpers spawn mobs, tame them to a player and tick the level,
 * and they read the goal list by reflection, so the attack goal picked for a held item can be
 * checked.
 */
package com.galsato.corex;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.corex.mobs.MobFollowOwnerGoal;
import com.galsato.corex.mobs.bat.SummonedBat;
import com.galsato.corex.mobs.skeleton.*;
import com.galsato.corex.mobs.soldier.SummonedSoldier;
import com.galsato.corex.mobs.spider.TamedSpider;
import com.galsato.corex.mobs.witch.SummonedWitch;
import com.galsato.corex.mobs.zombie.TamedZombie;
import java.lang.reflect.Field;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import java.util.function.Predicate;
import org.junit.jupiter.api.Test;

class MobsTest {
    /**
     * Extends 50 blocks each way from the origin, wide enough to collect the arrows and potions
     * spawned by mobs placed near it.
     */
    static final AABB BOX = new AABB(-50, -50, -50, 50, 50, 50);
    static final BlockState STONE = Blocks.f_50069_.m_49966_();
    ServerLevel level = TestWorld.level();
    Player owner = TestWorld.player(level);

    <T extends Entity> T at(EntityType<T> type, double x, double y, double z) {
        return TestWorld.spawn(type, level, x, y, z);
    }

    <T extends TamableAnimal> T tamed(EntityType<T> type, Player by) {
        // Spawns at the block centre 0.5, 1, 0.5, the spot the follow tests measure from.
        T mob = at(type, 0.5, 1, 0.5);
        mob.m_21828_(by);
        return mob;
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) {
            level.m_8793_(() -> true);
        }
    }

    /**
     * Reads the goal selector stored in Mob's field f_21345_ through reflection and returns its
     * m_148105_ list, so tests can inspect which goals a mob currently has.
     */
    static List<WrappedGoal> goals(Mob mob) throws Exception {
        Field f = Mob.class.getDeclaredField("f_21345_");
        f.setAccessible(true);
        return ((GoalSelector) f.get(mob)).m_148105_();
    }

    static List<?> attackGoals(Mob mob) throws Exception {
        // Keeps only goals at priority 4 and returns their classes. The skeleton test relies on
        // its bow or melee goal sitting at that priority.
        return goals(mob).stream().filter(w -> w.m_26012_() == 4).map(w -> w.m_26015_().getClass()).toList();
    }

    // floor (if any) under the spots around the owner
    TamedSpider ownerAway(int dist, Block floor) {
        // The owner is moved dist blocks along x. With a floor, a 9 by 9 patch is laid at y 0
        // around the owner; for dist 40 it spans x 36 to 44 and z -4 to 4.
        TamedSpider spider = tamed(MobInit.TAMED_SPIDER.get(), owner);
        owner.m_7678_(dist + 0.5, 1, 0.5, 0, 0);
        for (int x = -4; floor != null && x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                level.m_46597_(new BlockPos(dist + x, 0, z), floor.m_49966_());
            }
        }
        return spider;
    }

    static List<EntityType<? extends TamableAnimal>> types() {
        return List.of(MobInit.TAMED_SPIDER.get(), MobInit.TAMED_CAVE_SPIDER.get(), MobInit.WITCH.get(), MobInit.BAT.get(),
                MobInit.ZOMBIE.get(), MobInit.SOLDIER.get(), MobInit.SKELETON.get(), MobInit.STRAY.get(), MobInit.WITHER_SKELETON.get());
    }

    @Test
    void eachMobHasItsAttributesAndFollowsItsOwner() throws Exception {
        // Expected max health in types() order: spider 16, cave spider 12, witch 26, bat 6, zombie
        // 20, soldier 24, and 20 for each of the three skeletons.
        float[] health = { 16, 12, 26, 6, 20, 24, 20, 20, 20 };
        for (int i = 0; i < 9; i++) {
            Mob mob = types().get(i).m_20615_(level);
            assertEquals(health[i], mob.m_21233_());
            assertTrue(goals(mob).stream().anyMatch(w -> w.m_26015_() instanceof MobFollowOwnerGoal));
        }
    }

    @Test
    void followGoalWalksToFarOwnerOnlyWhenFreeToGo() {
        // With the owner 15 blocks away, one tick starts no path, so that distance is left alone
        // by the follow goal.
        TamedSpider spider = ownerAway(15, null);
        tick(1);
        assertNull(spider.m_21573_().m_26567_());
        // With m_21839_ true the spider stays put even with the owner 25 blocks off. Clearing it
        // lets the next tick path to the owner's block.
        spider.m_21839_(true);
        owner.m_7678_(25.5, 1, 0.5, 0, 0);
        tick(1);
        assertNull(spider.m_21573_().m_26567_());
        spider.m_21839_(false);
        tick(1);
        assertEquals(owner.m_20183_(), spider.m_21573_().m_26567_());
    }

    @Test
    void followGoalTeleportsOnlyOntoSolidGroundNearOwner() {
        // With the owner 40 blocks off on stone, within 60 ticks the spider ends within 24.5 by
        // m_20280_ and standing on stone.
        TamedSpider spider = ownerAway(40, Blocks.f_50069_);
        tick(60);
        assertTrue(spider.m_20280_(owner) <= 24.5);
        assertTrue(level.m_8055_(spider.m_20183_().m_7495_()).m_60713_(Blocks.f_50069_));
        // With no floor, or a floor of f_50050_, there is no fitting spot, so the spider stays at
        // its spawn x of 0.5. Each case uses a fresh level so the earlier spider is not in it.
        for (Block floor : new Block[] { null, Blocks.f_50050_ }) {
            level = TestWorld.level();
            owner = TestWorld.player(level);
            spider = ownerAway(40, floor);
            tick(60);
            assertEquals(0.5, spider.m_20185_());
        }
    }

    @Test
    void targetingSparesOwnKindOfSameOwnerAndTamedAnimals() {
        Player other = TestWorld.player(level);
        // Never added to the level; it only serves as an untamed hostile candidate.
        Creeper creeper = new Creeper((EntityType) EntityType.f_20501_, level);
        for (EntityType<? extends TamableAnimal> type : types()) {
            TamableAnimal mob = tamed(type, owner);
            // Another kind of pet under the same owner: the bat is paired with the spider, and
            // every other type with the bat.
            TamableAnimal otherKind = tamed(types().get(type == MobInit.BAT.get() ? 0 : 3), owner);
            // Expected m_7757_ answers in order: no for the creeper, no for a same-kind pet of the
            // same owner, yes for an untamed one of the same kind, no for the owner's other kind
            // of pet, yes for another player, and yes for a same-kind pet of another player.
            assertEquals(List.of(false, false, true, false, true, true), List.of(mob.m_7757_(creeper, owner),
                    mob.m_7757_(tamed(type, owner), owner), mob.m_7757_(at(type, 0, 0, 0), owner), mob.m_7757_(otherKind, owner),
                    mob.m_7757_(other, owner), mob.m_7757_(tamed(type, other), owner)), type.toString());
        }
    }

    @Test
    void angerOwnerAndTameSurviveSaveAndLoad() {
        Zombie foe = at(EntityType.f_20501_, 5, 0, 0);
        // Indices 3, 4, 5 and 8 are the bat, zombie, soldier and wither skeleton, the types cast
        // to NeutralMob here.
        for (int i : new int[] { 3, 4, 5, 8 }) {
            TamableAnimal mob = types().get(i).m_20615_(level), back = types().get(i).m_20615_(level);
            mob.m_21828_(owner);
            ((NeutralMob) mob).m_6925_(foe.m_20148_());
            ((NeutralMob) mob).m_7870_(400);
            // Saves to a tag and loads it into a second new mob, so every value read back came
            // through the tag. The target resolves to the foe because it is in the same level.
            back.m_20258_(mob.m_20240_(new CompoundTag()));
            NeutralMob angry = (NeutralMob) back;
            assertEquals(List.of(400, foe.m_20148_(), foe, true, owner),
                    List.of(angry.m_6784_(), angry.m_6120_(), angry.m_5448_(), back.m_21824_(), back.m_269323_()), "" + i);
        }
    }

    @Test
    void batRestsUnderABlockAndWakesForNearPlayerOrLostRoof() {
        // The owner is 6 blocks below the near bat. Each bat has stone one block above it to hang
        // from.
        owner.m_7678_(0.5, 4, 0.5, 0, 0);
        SummonedBat near = at(MobInit.BAT.get(), 0.5, 10, 0.5);
        SummonedBat roofless = at(MobInit.BAT.get(), 20.5, 10, 0.5);
        level.m_46597_(new BlockPos(0, 11, 0), STONE);
        level.m_46597_(new BlockPos(20, 11, 0), STONE);
        tick(3);
        assertTrue(near.isResting() && roofless.isResting());
        // Moving the owner to y 8 puts it 2 blocks under the near bat, and clearing the block over
        // the far bat removes its roof. One tick must wake both.
        owner.m_7678_(0.5, 8, 0.5, 0, 0);
        level.m_46597_(new BlockPos(20, 11, 0), Blocks.f_50016_.m_49966_());
        tick(1);
        assertFalse(near.isResting() || roofless.isResting());
        // Once awake, the near bat must actually move within 5 ticks.
        Vec3 start = near.m_20182_();
        tick(5);
        assertTrue(near.m_20182_().m_82546_(start).m_82553_() > 0);
    }

    @Test
    void batSpawnsOnlyInTheDarkBelowSeaLevel() {
        // Every draw returns 0 or false, so any random part of the spawn rule gives the same
        // answer on each call.
        RandomSource random = new RandomSource() {
            public int m_188503_(int bound) { return 0; }
            public boolean m_188499_() { return false; }
            public double m_188500_() { return 0; }
            public float m_188501_() { return 0; }
        };
        // Both spots have stone below and light 0. Only y 30 passes, so y 63 counts as not below
        // sea level.
        BlockPos cave = new BlockPos(0, 30, 0), sea = new BlockPos(0, 63, 0);
        for (BlockPos pos : List.of(cave, sea)) {
            level.m_46597_(pos.m_7495_(), STONE);
            level.setLight(pos, 0);
        }
        Predicate<BlockPos> spawns = pos -> SummonedBat.checkBatSpawnRules(MobInit.BAT.get(), level, MobSpawnType.NATURAL, pos, random);
        assertTrue(spawns.test(cave));
        assertFalse(spawns.test(sea));
        // Light 1 at the cave spot is already too bright.
        level.setLight(cave, 1);
        assertFalse(spawns.test(cave));
    }

    @Test
    void zombieBabySpeedAndSunRules() {
        TamedZombie zombie = at(MobInit.ZOMBIE.get(), 0, 0, 0), husk = at(MobInit.ZOMBIE.get(), 3, 0, 0),
                helmeted = at(MobInit.ZOMBIE.get(), 6, 0, 0);
        // Setting baby twice still gives 0.23 * 1.5 = 0.345, not 0.23 * 2.25, so the boost does
        // not stack. Clearing it goes back to 0.23.
        zombie.m_6863_(true);
        zombie.m_6863_(true);
        assertEquals(0.23 * 1.5, zombie.m_21133_(Attributes.f_22279_), 1e-6);
        zombie.m_6863_(false);
        assertEquals(0.23, zombie.m_21133_(Attributes.f_22279_), 1e-6);
        // Colour 1 is the husk kind, which is not set alight by the sun.
        husk.setColor(1);
        ItemStack helmet = new ItemStack(Items.f_42468_);
        helmeted.m_8061_(EquipmentSlot.HEAD, helmet);
        // After 20 ticks only the plain zombie burns, and the helmet has taken wear instead.
        tick(20);
        assertTrue(zombie.m_6060_());
        assertFalse(husk.m_6060_() || helmeted.m_6060_());
        assertTrue(helmet.m_41773_() > 0);
    }

    @Test
    void soldierHalvesMobDamageAndRaisesArmWhenAggressive() {
        SummonedSoldier soldier = at(MobInit.SOLDIER.get(), 0, 0, 0);
        soldier.m_21839_(true);
        // A zombie's hit of 9 leaves the soldier at 19, while the owner's hit of 9 takes the full
        // 9, down to 10. Only mob damage is cut.
        soldier.m_6469_(level.m_269111_().m_269333_(at(EntityType.f_20501_, 1, 0, 0)), 9);
        assertEquals(19, soldier.m_21223_(), 1e-4);
        assertFalse(soldier.m_21827_());
        soldier.m_6469_(level.m_269111_().m_269075_(owner), 9);
        assertEquals(10, soldier.m_21223_(), 1e-4);
        // The arm pose follows m_21561_: neutral until it is set true, then attacking.
        assertEquals(SummonedSoldier.SoldierArmPose.NEUTRAL, soldier.getArmPose());
        soldier.m_21561_(true);
        assertEquals(SummonedSoldier.SoldierArmPose.ATTACKING, soldier.getArmPose());
    }

    @Test
    void witherSkeletonWithersOthersButNeverItself() {
        Mob wither = at(MobInit.WITHER_SKELETON.get(), 0, 0, 0);
        Zombie foe = at(EntityType.f_20501_, 1, 0, 0);
        // Its hit puts f_19615_ on the foe, yet it refuses that same effect on itself. It still
        // accepts f_19614_ and rejects damage from m_269251_.
        assertTrue(wither.m_7327_(foe));
        assertTrue(foe.m_21023_(MobEffects.f_19615_));
        assertFalse(wither.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100)));
        assertFalse(wither.m_21023_(MobEffects.f_19615_));
        assertTrue(wither.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100)));
        assertFalse(wither.m_6469_(level.m_269111_().m_269251_(), 5));
    }

    @Test
    void skeletonsShootArrowsAtTargetWithTheirOwnTraits() {
        Zombie foe = at(EntityType.f_20501_, 10, 0, 0);
        // Indices 6 to 8 are skeleton, stray and wither skeleton. Arrows stay in the level, so the
        // (i - 6)th arrow found is taken as this skeleton's shot.
        for (int i = 6; i < 9; i++) {
            ((AbstractTamedSkeleton) at(types().get(i), 0, 0, 0)).m_6504_(foe, 1.0F);
            Arrow arrow = level.m_45976_(Arrow.class, BOX).get(i - 6);
            assertTrue(arrow.m_20184_().f_82479_ > 0);
            // All arrows fly toward the foe at +x. Only the wither skeleton's is on fire, and only
            // the stray's carries an effect: f_19597_ for 600 ticks.
            assertEquals(i == 8, arrow.m_6060_());
            assertEquals(i == 7 ? 1 : 0, arrow.getEffects().size());
            arrow.getEffects().forEach(e -> assertEquals(List.of(MobEffects.f_19597_, 600), List.of(e.m_19544_(), e.m_19557_())));
        }
    }

    @Test
    void skeletonAttackGoalFollowsMainHand() throws Exception {
        TamedSkeleton skeleton = at(MobInit.SKELETON.get(), 0, 0, 0);
        List<?> bow = List.of(RangedAttackGoal.class);
        // The bow gives a ranged goal at priority 4, and switching to f_42383_ swaps it for a
        // melee goal, so the goal follows each hand change.
        skeleton.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
        assertEquals(bow, attackGoals(skeleton));
        CompoundTag withBow = skeleton.m_20240_(new CompoundTag());
        skeleton.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
        assertEquals(List.of(MeleeAttackGoal.class), attackGoals(skeleton));
        // Loading the tag saved with the bow restores the ranged goal, so loading must pick the
        // goal again from the loaded hand.
        skeleton.m_20258_(withBow);
        assertEquals(bow, attackGoals(skeleton));
        TamedSkeleton spawned = MobInit.SKELETON.get().m_20615_(level);
        // A natural spawn through m_6518_ also ends with the ranged goal.
        spawned.m_6518_(level, level.m_6436_(new BlockPos(0, 0, 0)), MobSpawnType.NATURAL, null, null);
        assertEquals(bow, attackGoals(spawned));
    }

    @Test
    void caveSpiderPoisonsOnHit() {
        Zombie bitten = at(EntityType.f_20501_, 1, 0, 0);
        assertTrue(at(MobInit.TAMED_CAVE_SPIDER.get(), 0, 0, 0).m_7327_(bitten));
        // The cave spider's bite leaves f_19614_ on the zombie for 140 ticks.
        assertEquals(140, bitten.m_21124_(MobEffects.f_19614_).m_19557_());
    }

    @Test
    void witchThrowsHarmingSplashPotionAtTarget() {
        SummonedWitch witch = at(MobInit.WITCH.get(), 0, 0, 0);
        // The target is 8 blocks along +z. One throw must put in the level a potion of item
        // f_42736_ holding f_43582_, owned by the witch and moving toward +z.
        witch.m_6504_(at(EntityType.f_20501_, 0, 0, 8), 1.0F);
        ThrownPotion potion = level.m_45976_(ThrownPotion.class, BOX).get(0);
        assertTrue(potion.m_7846_().m_150930_(Items.f_42736_));
        assertSame(Potions.f_43582_, PotionUtils.m_43579_(potion.m_7846_()));
        assertSame(witch, potion.m_19749_());
        assertTrue(potion.m_20184_().f_82481_ > 0);
    }
}
