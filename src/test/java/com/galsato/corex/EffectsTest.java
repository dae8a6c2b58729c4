/*
 * Checks the weapon prefix effects on a fresh level for each test. A prefixed blade goes into the
 * player's main hand, the player is updated with m_8119_ or the level is advanced with m_8793_,
 * and the test reads back effects, attributes, health and navigation targets. The level and player
 * are instance fields, so entities spawned in one test are not in another test's level. A test
 * that changes a config value restores it in a finally block, so later tests see the default.
 */
package com.galsato.corex;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.corex.itemtypes.ItemInfos;
import com.galsato.corex.mobs.spider.TamedSpider;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeConfigSpec;

/** Jobs 9 to 11: passive effects, auras and damage over time, and the Forge event handlers. */
class EffectsTest {
    private final ServerLevel level = TestWorld.level();
    private final Player player = TestWorld.player(level);

    /**
     * Replaces the player's main-hand stack with a blade of the given quality row and prefix
     * index. It returns the same player so a call can chain straight into m_8119_.
     */
    private Player holding(int quality, int prefix) {
        player.m_8061_(EquipmentSlot.MAINHAND, TestWorld.prefixed(quality, prefix));
        return player;
    }

    /**
     * The player stands at the origin, so x is both the pet's position and its distance from its
     * owner.
     */
    private TamedSpider pet(double x) {
        TamedSpider pet = TestWorld.spawn(MobInit.TAMED_SPIDER.get(), level, x, 0.0D, 0.0D);
        pet.m_21828_(player);
        return pet;
    }

    /**
     * Each pass advances the level once, so tick(31) gives timed auras 31 chances to act.
     */
    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            level.m_8793_(() -> true);
        }
    }

    @Test
    void heldWeaponGivesItsPassiveEffects() {
        // The same player is reused, so effects from earlier holdings stay applied and each check
        // only asserts what the newly held prefix adds.
        holding(2, 21).m_8119_();
        assertTrue(player.m_21023_(EffectsInit.GIANT_EFFECT.get()));
        holding(2, 14).m_8119_();
        assertTrue(player.m_21023_(MobEffects.f_19609_));
        holding(2, 25).m_8119_();
        assertTrue(player.m_21023_(MobEffects.f_19593_) && player.m_21023_(EffectsInit.REGENERATION_EFFECT.get()));
    }

    @Test
    @SuppressWarnings("unchecked")
    void carriedWeaponGivesNoPassiveWhileAnotherItemIsHeld() {
        // This string config is set to increasesize for this test only. The finally block puts
        // back none so other tests keep the default.
        ForgeConfigSpec.ConfigValue<String> plain = (ForgeConfigSpec.ConfigValue<String>) ItemInfos.prefix[0][0][10];
        try {
            plain.set("increasesize");
            holding(2, 14);
            // Selecting hotbar slot 1 takes the prefixed blade out of the hand while it stays
            // carried, so m_8119_ must grant neither effect.
            player.setSelected(1);
            player.m_8119_();
            assertFalse(player.m_21023_(EffectsInit.GIANT_EFFECT.get()) || player.m_21023_(MobEffects.f_19609_));
        } finally {
            plain.set("none");
        }
    }

    @Test
    void shieldAuraArmoursTheHoldersOwnPetUntilItWearsOff() {
        TamedSpider pet = pet(2.0D);
        Spider stranger = TestWorld.spawn(EntityType.f_20479_, level, -2.0D, 0.0D, 0.0D);
        holding(2, 5).m_8119_();
        // The aura is checked after 31 ticks rather than one, so it only has to apply somewhere
        // within that window.
        tick(31);
        assertTrue(pet.m_21023_(EffectsInit.SHIELD_EFFECT.get()));
        // The shield gives the pet 4 armour over a base of 0, as the check after it wears off
        // shows.
        assertEquals(4.0D, pet.m_21133_(Attributes.f_22284_));
        assertFalse(stranger.m_21023_(EffectsInit.SHIELD_EFFECT.get()));
        // Moving the pet 100 blocks away takes it out of range. After 41 more ticks the effect has
        // run out, and its armour bonus goes with it, back to 0.
        pet.m_20343_(100.0D, 0.0D, 0.0D);
        tick(41);
        assertFalse(pet.m_21023_(EffectsInit.SHIELD_EFFECT.get()));
        assertEquals(0.0D, pet.m_21133_(Attributes.f_22284_));
    }

    @Test
    void harmfulAuraReachesOthersButNotTheHolderOrItsPets() {
        TamedSpider pet = pet(2.0D);
        Spider stranger = TestWorld.spawn(EntityType.f_20479_, level, -2.0D, 0.0D, 0.0D);
        // The spider 20 blocks out is beyond the harmful aura's reach, while the stranger at 2
        // blocks is inside it.
        Spider far = TestWorld.spawn(EntityType.f_20479_, level, 20.0D, 0.0D, 0.0D);
        holding(3, 7).m_8119_();
        tick(31);
        MobEffect frost = EffectsInit.FROST_EFFECT.get();
        assertTrue(stranger.m_21023_(frost));
        assertFalse(player.m_21023_(frost) || pet.m_21023_(frost) || far.m_21023_(frost));
    }

    @Test
    void damageOverTimeEffectsActOnTheirInterval() {
        Spider spider = TestWorld.spawn(EntityType.f_20479_, level, 0.0D, 0.0D, 0.0D);
        // Health starts at 10 so both a gain and a loss show up.
        spider.m_21153_(10.0F);
        spider.m_7292_(new MobEffectInstance(EffectsInit.REGENERATION_EFFECT.get(), 41));
        spider.m_7292_(new MobEffectInstance(EffectsInit.BLEEDING_EFFECT.get(), 102));
        spider.m_7292_(new MobEffectInstance(EffectsInit.FIRE_EFFECT.get(), 40));
        spider.m_7292_(new MobEffectInstance(EffectsInit.FROST_EFFECT.get(), 300));
        // After the first update, frost sets m_146888_ to 140 and fire sets m_20094_ to 40. Health
        // is still 10, so neither the healing nor the damage effect acted on this update.
        spider.m_8119_();
        assertEquals(140, spider.m_146888_());
        assertEquals(40, spider.m_20094_());
        assertEquals(10.0F, spider.m_21223_());
        // Health goes 10, 11, 10 over three updates. The durations 41 and 102 make the healing and
        // the bleeding fall on different updates.
        spider.m_8119_();
        assertEquals(11.0F, spider.m_21223_());
        spider.m_8119_();
        assertEquals(10.0F, spider.m_21223_());
    }

    @Test
    void mysticalWeaponDrawsNearbyAnimalsToTheHolder() {
        // The near animal, 5 blocks out, gets a path ending at the holder's block at the origin,
        // while the one 30 blocks out still reports m_26571_ true.
        TamedSpider near = TestWorld.spawn(MobInit.TAMED_SPIDER.get(), level, 5.0D, 0.0D, 0.0D);
        TamedSpider far = TestWorld.spawn(MobInit.TAMED_SPIDER.get(), level, 30.0D, 0.0D, 0.0D);
        holding(2, 28).m_8119_();
        assertEquals(BlockPos.m_274561_(0, 0, 0), near.m_21573_().m_26567_());
        assertTrue(far.m_21573_().m_26571_());
    }

    /**
     * Counts a survival only if the entity is alive and left at exactly 1 health, the health a
     * rescued lethal hit leaves.
     */
    private boolean survives(LivingEntity entity, float damage) {
        entity.m_6469_(level.m_269111_().m_269264_(), damage);
        return entity.m_6084_() && entity.m_21223_() == 1.0F;
    }

    @Test
    void immortalityRescuesFromLethalHitsUntilMortalityBlocksTheWeapon() {
        // The blade is held but the player is never updated, so the rescue from 20 damage has to
        // happen during the damage call itself.
        holding(3, 13);
        assertTrue(survives(player, 20.0F));
        // A rescue grants immortality for 100 ticks and mortality for 200. While immortality
        // lasts, a 5-damage hit at 1 health is also survived.
        assertEquals(100, player.m_21124_(EffectsInit.IMMORTALITY_EFFECT.get()).m_19557_());
        assertEquals(200, player.m_21124_(EffectsInit.MORTALITY_EFFECT.get()).m_19557_());
        assertTrue(survives(player, 5.0F));
        // With immortality removed, mortality keeps the weapon from rescuing again, so 5 damage
        // kills.
        player.m_21195_(EffectsInit.IMMORTALITY_EFFECT.get());
        assertFalse(survives(player, 5.0F));
        Spider spider = TestWorld.spawn(EntityType.f_20479_, level, 0.0D, 0.0D, 0.0D);
        // The spider has no weapon, only the effect. 5 damage takes it from 16 to 11, not 1, so
        // survives is false. 100 damage is rescued down to exactly 1.
        spider.m_7292_(new MobEffectInstance(EffectsInit.IMMORTALITY_EFFECT.get(), 100));
        assertFalse(survives(spider, 5.0F));
        assertTrue(survives(spider, 100.0F));
    }
}
