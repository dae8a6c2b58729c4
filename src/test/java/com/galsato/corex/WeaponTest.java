/*
 * Exercises the test mod's weapon against a server level, player and blade taken from TestWorld.
 * It covers rolling a prefix quality and prefix into the stack's item-data compound, the coloured
 * name and tooltip, the main-hand attribute modifiers, hits and block breaking, and the
 * comma-separated effect strings read by ItemInfos. By default JUnit builds a new instance for
 * each test method, so the three fields are fetched again for every test. The one test that
 * rewrites the shared RARITY_CHANCE config entries writes them back in a finally block, so a
 * failed assertion cannot leave later tests rolling with skewed weights.
 */
package com.galsato.corex;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.corex.configs.ModConfigData;
import com.galsato.corex.itemtypes.ItemInfos;
import com.galsato.corex.itemtypes.WeaponItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.common.collect.Multimap;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;

/** Jobs 4 to 7: the prefix roll, name and tooltip, attribute modifiers, hits and mining. */
class WeaponTest {
    private final ServerLevel level = TestWorld.level();
    private final Player player = TestWorld.player(level);
    private final WeaponItem blade = TestWorld.blade();

    /**
     * Each call gives a new spider, so effects and fire from one part of a test do not carry over
     * to the next target.
     */
    private Spider spider() {
        return TestWorld.spawn(EntityType.f_20479_, level, 1.0D, 0.0D, 0.0D);
    }

    @Test
    void firstServerTickRollsAQualityAndAPrefix() {
        ItemStack stack = new ItemStack(blade);
        player.m_8061_(EquipmentSlot.MAINHAND, stack);
        level.m_8793_(() -> true);
        CompoundTag data = stack.m_41737_("item-data");
        // Both keys must be present after one level tick. The stack handed to m_6883_ with a Level
        // built from true must get no item-data compound at all.
        assertTrue(data.m_128425_("prefix-quality", 99) && data.m_128425_("prefix", 99));
        ItemStack onClient = new ItemStack(blade);
        blade.m_6883_(onClient, new Level(true) { }, player, 0, true);
        assertNull(onClient.m_41737_("item-data"));
    }

    @Test
    void rollFollowsTheRarityWeightsAndStaysInsideTheRow() {
        // Values written back in the finally block whatever happens inside the loops.
        int[] defaults = { 40, 44, 10, 3, 2, 1 };
        try {
            for (int quality = 0; quality < 6; quality++) {
                for (int i = 0; i < 6; i++) {
                    // Only the current quality gets weight 1 and the rest get 0. For quality 2 the
                    // weights become {0,0,1,0,0,0}, so every roll must land on 2.
                    ModConfigData.RARITY_CHANCE[i].set(i == quality ? 1 : 0);
                }
                // Forty fresh stacks per quality. The prefix index must also stay below the length
                // of that quality's row in ItemInfos.prefix.
                for (int n = 0; n < 40; n++) {
                    ItemStack stack = new ItemStack(blade);
                    blade.m_6883_(stack, level, player, 0, true);
                    assertEquals(quality, blade.getPrefixQuality(stack));
                    assertTrue(blade.getPrefix(stack) < ItemInfos.prefix[quality].length);
                }
            }
        } finally {
            for (int i = 0; i < 6; i++) {
                ModConfigData.RARITY_CHANCE[i].set(defaults[i]);
            }
        }
    }

    @Test
    void nameAndTooltipShowThePrefix() {
        // prefixed(3, 11) yields the "Vampire's" prefix. The name is that prefix, a space and the
        // raw translation key, coloured yellow, while an unrolled stack's name is gray.
        ItemStack vampires = TestWorld.prefixed(3, 11);
        Component name = blade.m_7626_(vampires);
        assertEquals("Vampire's item.testweapons.blade", name.getString());
        assertEquals(TextColor.m_131270_(ChatFormatting.YELLOW), name.m_7383_().m_131135_());
        assertEquals(TextColor.m_131270_(ChatFormatting.GRAY), blade.m_7626_(new ItemStack(blade)).m_7383_().m_131135_());
        List<Component> lines = new ArrayList<>();
        blade.m_7373_(vampires, level, lines, TooltipFlag.f_256752_);
        // Three tooltip lines in this exact order, with the first two aqua and the last one dark
        // aqua.
        assertEquals(List.of("May summon a bat", "Lifesteal", "Regeneration"), lines.stream().map(Component::getString).toList());
        assertEquals(List.of(ChatFormatting.AQUA, ChatFormatting.AQUA, ChatFormatting.DARK_AQUA).stream().map(TextColor::m_131270_).toList(),
                lines.stream().map(line -> line.m_7383_().m_131135_()).toList());
    }

    /**
     * Reads the first modifier under the attribute. An attribute with no modifier throws
     * NoSuchElementException instead of reading as zero, so an absent modifier fails loudly.
     */
    private static double amount(Multimap<Attribute, AttributeModifier> modifiers, Attribute attribute) {
        return modifiers.get(attribute).iterator().next().m_22218_();
    }

    @Test
    void prefixRowSetsTheMainHandModifiers() {
        ItemStack protectors = TestWorld.prefixed(2, 8);
        Multimap<Attribute, AttributeModifier> main = blade.getAttributeModifiers(EquipmentSlot.MAINHAND, protectors);
        assertEquals(5.0D, amount(main, Attributes.f_22281_));
        // Only the -2.4 value is compared with a tolerance; the other amounts must match exactly.
        assertEquals(-2.4D, amount(main, Attributes.f_22283_), 1.0E-6D);
        assertEquals(0.5D, amount(main, Attributes.f_22282_));
        assertEquals(5.0D, amount(main, Attributes.f_22284_));
        assertEquals(3.0D, amount(main, Attributes.f_22285_));
        // The off hand gets nothing, and a stack without a prefix still carries two main-hand
        // entries.
        assertTrue(blade.getAttributeModifiers(EquipmentSlot.OFFHAND, protectors).isEmpty());
        assertEquals(2, blade.getAttributeModifiers(EquipmentSlot.MAINHAND, new ItemStack(blade)).size());
        player.m_8061_(EquipmentSlot.MAINHAND, protectors);
        player.m_8119_();
        // After the stack is placed and m_8119_ runs, the player's value for that attribute reads
        // 5.0, the same as the modifier's amount.
        assertEquals(5.0D, player.m_21133_(Attributes.f_22284_));
    }

    @Test
    void hitAppliesTheOnHitColumnTheItemsNameAndWear() {
        Spider target = spider();
        ItemStack blazing = TestWorld.prefixed(2, 9);
        // With prefixed(2, 9), the hit must return true, set the target's m_20094_ to 100 and put
        // 1 into the stack's m_41773_.
        assertTrue(blade.m_7579_(blazing, target, player));
        assertEquals(100, target.m_20094_());
        assertEquals(1, blazing.m_41773_());
        // A plain stack of the registered fire_sword gives 150, so the value can come from the
        // item itself and not only from a prefix row.
        Item fireSword = ForgeRegistries.ITEMS.getValue(new ResourceLocation(TestWeapons.MODID, "fire_sword"));
        Spider other = spider();
        fireSword.m_7579_(new ItemStack(fireSword), other, player);
        assertEquals(150, other.m_20094_());
    }

    @Test
    void miningWearsOnlyOnHardBlocksAndCutsWebsAndLeavesFaster() {
        ItemStack stack = new ItemStack(blade);
        // The first block adds no wear; the second adds 2 to m_41773_.
        blade.m_6813_(stack, level, Blocks.f_50070_.m_49966_(), BlockPos.m_274561_(0, 0, 0), player);
        assertEquals(0, stack.m_41773_());
        blade.m_6813_(stack, level, Blocks.f_50069_.m_49966_(), BlockPos.m_274561_(0, 0, 0), player);
        assertEquals(2, stack.m_41773_());
        // Expected m_8102_ speeds for three block states: 15, then 1.5, then 1.0.
        assertEquals(15.0F, blade.m_8102_(stack, Blocks.f_50033_.m_49966_()));
        assertEquals(1.5F, blade.m_8102_(stack, Blocks.f_50050_.m_49966_()));
        assertEquals(1.0F, blade.m_8102_(stack, Blocks.f_50069_.m_49966_()));
    }

    @Test
    void durationReadsOnlyAPlainTrailingNumber() {
        // Trailing digits are the duration, as in "poison160" giving 160. A string with no digits
        // falls back to 150, and "a1b2" throws because its digits are not only at the end.
        assertEquals(160, ItemInfos.duration("poison160"));
        assertEquals(150, ItemInfos.duration("none"));
        assertThrows(NumberFormatException.class, () -> ItemInfos.duration("a1b2"));
    }

    @Test
    void effectTokensMatchInTheirBranchOrder() {
        Spider target = spider();
        // With a null user, "fireres,weaknessaura" must add f_19607_ while leaving m_6060_ false
        // and f_19613_ absent.
        ItemInfos.activateEffects("fireres,weaknessaura", target, null);
        assertTrue(target.m_21023_(MobEffects.f_19607_));
        assertFalse(target.m_6060_() || target.m_21023_(MobEffects.f_19613_));
        ItemInfos.activateEffects("none,poison", target, null);
        assertFalse(target.m_21023_(MobEffects.f_19614_));
        // A 20-tick f_19614_ already on the target stays 20 when the user is null and becomes 100
        // once the player is passed as the user.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 20));
        ItemInfos.activateEffects("poison100", target, null);
        assertEquals(20, target.m_21124_(MobEffects.f_19614_).m_19557_());
        ItemInfos.activateEffects("poison100", target, player);
        assertEquals(100, target.m_21124_(MobEffects.f_19614_).m_19557_());
        player.m_21153_(10.0F);
        // From health 10, "lifesteal" must raise the player to 11, a gain of exactly 1.
        ItemInfos.activateEffects("lifesteal", target, player);
        assertEquals(11.0F, player.m_21223_());
    }

    @Test
    void fireAoeBurnsNeighboursButSparesTheUsersPets() {
        Spider target = spider();
        Spider neighbour = TestWorld.spawn(EntityType.f_20479_, level, 2.0D, 0.0D, 0.0D);
        LivingEntity pet = TestWorld.spawn(MobInit.TAMED_SPIDER.get(), level, 0.0D, 0.0D, 1.0D);
        ((net.minecraft.world.entity.TamableAnimal) pet).m_21828_(player);
        // The target and the neighbour spawned at x = 2 must both read 60, while the spider owned
        // by the player through m_21828_ stays at 0.
        ItemInfos.activateEffects("fireaoe60", target, player);
        assertEquals(60, target.m_20094_());
        assertEquals(60, neighbour.m_20094_());
        assertEquals(0, pet.m_20094_());
    }

    @Test
    void prefixQualityNeedsTheItemDataTag() {
        ItemStack stack = new ItemStack(blade);
        assertFalse(ForgeEvents.hasPrefixQuality(stack) || blade.hasPrefixQuality(stack));
        // An item-data compound holding only "prefix" does not count.
        stack.m_41698_("item-data").m_128405_("prefix", 3);
        assertFalse(ForgeEvents.hasPrefixQuality(stack));
        // A quality of 0 is enough, so the check is for the key being present, not for a non-zero
        // value.
        blade.setPrefixQuality(stack, 0);
        assertTrue(ForgeEvents.hasPrefixQuality(stack) && blade.hasPrefixQuality(stack));
    }
}
