/*
 * Checks the on-hit skills that turn hostile mobs into tamed ones or summon tamed helpers. Skills
 * are triggered through ItemInfos.onHitEffect, or a blade's m_7579_, with the test player as user,
 * and the level is then searched for the new tamed mob. Skill chances are random, so most tests
 * repeat the hit until the wanted class appears, up to 200 tries. Tests also check the new mob's
 * owner and whether the original target was removed or kept.
 */
package com.galsato.corex;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.corex.itemtypes.ItemInfos;
import com.galsato.corex.mobs.bat.SummonedBat;
import com.galsato.corex.mobs.skeleton.*;
import com.galsato.corex.mobs.soldier.SummonedSoldier;
import com.galsato.corex.mobs.spider.TamedSpider;
import com.galsato.corex.mobs.spider.cave.TamedCaveSpider;
import com.galsato.corex.mobs.witch.SummonedWitch;
import com.galsato.corex.mobs.zombie.TamedZombie;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class TameAndSummonTest {
    static final net.minecraft.world.phys.AABB BOX = MobsTest.BOX;
    final ServerLevel level = TestWorld.level();
    final Player player = TestWorld.player(level);

    <T extends LivingEntity> T mob(EntityType<T> type) {
        // Spawns 2 blocks along x, inside the 50-block search box.
        return TestWorld.spawn(type, level, 2, 0, 0);
    }

    // chances are random: hit until a mob of exactly that class appears
    <T extends TamableAnimal> T hitUntil(String skill, LivingEntity target, Class<T> cls) {
        // After each hit only mobs of exactly cls count, since a subclass would otherwise match
        // the search.
        for (int i = 0; i < 200; i++) {
            ItemInfos.onHitEffect(skill, target, player);
            List<T> found = level.m_45976_(cls, BOX).stream().filter(e -> e.getClass() == cls).toList();
            if (!found.isEmpty()) {
                // The found mob must be tamed and owned by the test player.
                assertTrue(found.get(0).m_21824_() && found.get(0).m_269323_() == player);
                return found.get(0);
            }
        }
        // fail throws, so nothing is returned after 200 misses.
        return fail(skill);
    }

    @Test
    void deathbringerHitTamesSkeletonWithItsBow() {
        Skeleton skeleton = mob(EntityType.f_20524_);
        skeleton.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
        // Quality 4, prefix 4 tames on this single hit with no retry. The tamed skeleton keeps the
        // bow, and the original is removed.
        TestWorld.blade().m_7579_(TestWorld.prefixed(4, 4), skeleton, player);
        TamedSkeleton tamed = level.m_45976_(TamedSkeleton.class, BOX).get(0);
        assertSame(player, tamed.m_269323_());
        assertTrue(tamed.m_21205_().m_150930_(Items.f_42411_));
        assertTrue(skeleton.m_213877_());
    }

    @Test
    void tameSpiderSwapsEachSpiderForItsTamedKind() {
        LivingEntity spider = mob(EntityType.f_20479_);
        hitUntil("tamespider", spider, TamedSpider.class);
        LivingEntity cave = mob(EntityType.f_20554_);
        // Plain spiders become TamedSpider and cave spiders become TamedCaveSpider.
        hitUntil("tamespider", cave, TamedCaveSpider.class);
        assertTrue(spider.m_213877_() && cave.m_213877_());
    }

    @Test
    void summonsAddTamedHelpersAndKeepTheTarget() {
        Zombie target = mob(EntityType.f_20501_);
        hitUntil("summonwitch", target, SummonedWitch.class);
        hitUntil("summonbat", target, SummonedBat.class);
        // The soldier holds one of two items, so either is accepted.
        ItemStack hand = hitUntil("summonsoldier", target, SummonedSoldier.class).m_21205_();
        assertTrue(hand.m_150930_(Items.f_42383_) || hand.m_150930_(Items.f_42386_));
        // Summoning leaves the target in the level.
        assertFalse(target.m_213877_());
    }

    @Test
    void tameUndeadConvertsEachUndeadKind() {
        List<LivingEntity> targets = List.of(mob(EntityType.f_20481_), mob(EntityType.f_20497_),
                mob(EntityType.f_20501_), mob(EntityType.f_20458_));
        hitUntil("tameundead", targets.get(0), TamedStray.class);
        hitUntil("tameundead", targets.get(1), TamedWitherSkeleton.class);
        // The zombie gives colour 0. The tamed zombie is discarded before the f_20458_ case so the
        // search cannot find it again, and that case must give colour 1.
        assertEquals(0, hitUntil("tameundead", targets.get(2), TamedZombie.class).getColor());
        level.m_45976_(TamedZombie.class, BOX).forEach(z -> z.m_142467_(LivingEntity.RemovalReason.DISCARDED));
        assertEquals(1, hitUntil("tameundead", targets.get(3), TamedZombie.class).getColor());
        targets.forEach(t -> assertTrue(t.m_213877_()));
    }

    @Test
    void nothingForZombieSubclassesOrNonPlayerUsers() {
        // An anonymous subclass, so its class is not exactly Zombie and tameundead must leave it
        // alone.
        Zombie odd = new Zombie(EntityType.f_20501_, level) {};
        level.m_7967_(odd);
        Zombie user = mob(EntityType.f_20501_);
        LivingEntity spider = mob(EntityType.f_20479_);
        LivingEntity skeleton = mob(EntityType.f_20524_);
        // 200 rounds of every skill with a zombie as user rather than a player: no tamed mob may
        // appear and no target may be removed.
        for (int i = 0; i < 200; i++) {
            ItemInfos.onHitEffect("tameundead", odd, player);
            for (String skill : ItemInfos.onHitEffectNames) {
                ItemInfos.onHitEffect(skill, spider, user);
                ItemInfos.onHitEffect(skill, skeleton, user);
            }
        }
        assertTrue(level.m_45976_(TamableAnimal.class, BOX).isEmpty());
        assertFalse(odd.m_213877_() || spider.m_213877_() || skeleton.m_213877_());
    }
}
