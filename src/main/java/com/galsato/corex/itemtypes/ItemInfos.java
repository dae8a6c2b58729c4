/*
 * Holds static lookup tables for item prefixes and turns effect key strings into actions on
 * entities. Each prefix row carries two comma-separated key lists. activateEffects walks such a
 * list, reads an optional trailing number through duration, and applies the matching effect to the
 * target or the user. onHitEffect handles the five summon and tame keys in onHitEffectNames by
 * spawning an owned mob at or near the hit target. getPrefix builds a text key from a group and
 * index number, and all state is static and set when the class is initialised.
 */
package com.galsato.corex.itemtypes;

import com.galsato.corex.EffectsInit;
import com.galsato.corex.MobInit;
import com.galsato.corex.mobs.bat.SummonedBat;
import com.galsato.corex.mobs.skeleton.TamedSkeleton;
import com.galsato.corex.mobs.skeleton.TamedStray;
import com.galsato.corex.mobs.skeleton.TamedWitherSkeleton;
import com.galsato.corex.mobs.soldier.SummonedSoldier;
import com.galsato.corex.mobs.spider.TamedSpider;
import com.galsato.corex.mobs.witch.SummonedWitch;
import com.galsato.corex.mobs.zombie.TamedZombie;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

/**
 * Static-only holder with no instance state, so callers use the class members directly.
 */
public class ItemInfos {

	/**
	 * Each name matches exactly one branch of onHitEffect, and none of them reaches any branch of
	 * activateEffects, so keys like summonbat inside a list are acted on only by onHitEffect.
	 */
	public static String[] onHitEffectNames = { "tamespider", "summonwitch", "summonbat", "tameundead",
			"summonsoldier" };

	/**
	 * Parallel to effects and abilityEffects: index i in all three arrays refers to the same
	 * entry, so all three must keep 14 entries in the same order. Each aura name ends in aura, the
	 * substring activateEffects skips.
	 */
	public static String[] effectNames = { "darknessaura", "blindnessaura", "confusionaura", "speedaura",
			"healingaura", "fireresaura", "fireaura", "frostaura", "weaknessaura", "strengthaura", "shieldaura",
			"flameaura", "increasesize", "stealth" };

	/**
	 * Filled by calling get() on the EffectsInit entries once, at class initialisation, and never
	 * refreshed. The last slot, for stealth, is the same MobEffects.f_19609_ that activateEffects
	 * applies for the stealth key.
	 */
	public static MobEffect[] effects = { EffectsInit.DARKNESS_AURA_EFFECT.get(), EffectsInit.BLINDNESS_AURA_EFFECT.get(),
			EffectsInit.CONFUSION_AURA_EFFECT.get(), EffectsInit.SPEED_AURA_EFFECT.get(),
			EffectsInit.HEALING_AURA_EFFECT.get(), EffectsInit.FIRE_RESISTANCE_AURA_EFFECT.get(),
			EffectsInit.FIRE_AURA_EFFECT.get(), EffectsInit.FROST_AURA_EFFECT.get(),
			EffectsInit.WEAKNESS_AURA_EFFECT.get(), EffectsInit.STRENGTH_AURA_EFFECT.get(),
			EffectsInit.SHIELD_AURA_EFFECT.get(), EffectsInit.FLAME_AURA_EFFECT.get(), 
			EffectsInit.GIANT_EFFECT.get(),
			MobEffects.f_19609_};

	/**
	 * Entry i pairs with effectNames[i]; the slots for increasesize and stealth are null, so any
	 * reader must check for null before using an entry.
	 */
	public static MobEffect[] abilityEffects = { MobEffects.f_216964_, MobEffects.f_19610_,
			MobEffects.f_19604_, MobEffects.f_19596_, EffectsInit.REGENERATION_EFFECT.get(),
			MobEffects.f_19607_, EffectsInit.FIRE_EFFECT.get(), EffectsInit.FROST_EFFECT.get(),
			MobEffects.f_19613_, MobEffects.f_19600_, EffectsInit.SHIELD_EFFECT.get(), EffectsInit.FLAME_EFFECT.get(),
			null, 
			null};

	/**
	 * Indexed as prefix[group][row][column]: column 0 is an id string, column 1 the display name,
	 * columns 2 to 8 seven doubles, column 9 a comma-separated list of on-hit keys and column 10 a
	 * list of further keys, each none when empty. A key may end in digits that duration reads,
	 * e.g. poison160 gives 160. Groups 0 to 5 hold 5, 10, 30, 15, 8 and 2 rows.
	 */
	public static Object[][][] prefix = { 
			{// group 0
					{ "0.0", "Plain", 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "0.1", "Rusty", -0.5, -0.2, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "0.2", "Worn", -0.5, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "0.3", "Used", -0.25, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "0.4", "Weakened", -0.25, -0.10, 0.0, 0.0, 0.0, 0.0, -0.01, "none", "none" },
					},
			{// group 1
					{ "1.0", "Ordinary", 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "1.1", "Basic", 0.5, -0.2, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" }, 
					{ "1.2", "Simple", 0.25, 0.2, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "1.3", "Regular", 0.25, 0.1, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "1.4", "Stained", 0.25, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "1.5", "Trainee's", 0.5, -0.1, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "1.6", "Footman's", 0.5, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "1.7", "Polished", 0.25, 0.1, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "1.8", "Sharpened", 0.5, 0.1, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "1.9", "Edged", 1.0, -0.4, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" }, },
			{// group 2
					{ "2.0", "First-rate", 1.0, 0.2, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "2.1", "Veteran's", 1.0, 0.0, 0.50, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "2.2", "Excellent", 0.5, 0.4, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "2.3", "Divine", 1.0, 0.4, 0.0, 0.0, 0.0, 0.0, 0.03, "none", "none" },
					{ "2.4", "Bloody", 0.5, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "lifesteal", "none" },
					{ "2.5", "Commander's", 1.0, 0.0, 0.0, 5.0, 0.0, 0.0, 0.0, "none", "shieldaura", },
					{ "2.6", "Monkey's", 0.0, 0.8, 0.0, 0.0, 0.0, 0.0, 0.03, "none", "none" },
					{ "2.7", "Hunter's", 0.5, 0.0, 1.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "2.8", "Protector's", 0.0, 0.0, 0.5, 5.0, 3.0, 0.0, 0.0, "none", "none" },
					{ "2.9", "Blazing", 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "fire100", "none" },
					{ "2.10", "Frost", 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "frost300", "none" },
					{ "2.11", "Ender", 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "randomteleport", "none" },
					{ "2.12", "Poison", 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "poison100", "none" },
					{ "2.13", "Venom", 0.5, 0.4, 0.0, 0.0, 0.0, 0.0, 0.0, "poison160", "none" },
					{ "2.14", "Stalker's", 2.0, 0.0, 0.0, 0.0, 0.0, 0.0, -0.02, "none", "stealth" },
					{ "2.15", "Predator's", 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.03, "weakness", "none" },
					{ "2.16", "Apothecary's", 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "poison100", "healingaura" },
					{ "2.17", "Blessed", 0.5, 0.2, 0.2, 3.0, 0.0, 0.2, 0.0, "none", "none" },
					{ "2.18", "Leeching", 0.0, 0.5, 0.0, 0.0, 0.0, 0.0, 0.0, "lifesteal", "none" },
					{ "2.19", "Assassin's", 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "poison100", "stealth" },
					{ "2.20", "Executioner's", 2.0, -0.4, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "2.21", "Giant's", 3.0, -0.5, 1.0, 0.0, 0.0, 0.0, -0.01, "none", "increasesize" },
					{ "2.22", "Adventurer's", 1.0, 0.3, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "2.23", "Journeyman's", 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.04, "none", "none" },
					{ "2.24", "Lord's", 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.02, "none", "weaknessaura,strengthaura" },
					{ "2.25", "Dignified", 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "dolphinsgrace,regeneration" },
					{ "2.26", "Captain's", 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.02, "none", "speedaura" },
					{ "2.27", "Arachnid", 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "tamespider", "none" },
					{ "2.28", "Mystical", 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "temptanimal" },
					{ "2.29", "Corrupted", 0.5, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "wither60", "none" },},

			{// group 3
					{ "3.0", "Champion's", 1.5, 0.4, 0.0, 0.0, 0.0, 0.2, 0.0, "none", "none" },
					{ "3.1", "Hero's", 2.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "regeneration,villagehero" },
					{ "3.2", "Elite's", 1.5, 0.4, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "3.3", "Master's", 1.0, 0.4, 0.5, 4.0, 0.0, 0.2, 0.02, "none", "none" },
					{ "3.4", "Supreme", 2.0, 0.4, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "3.5", "Iridescent", 1.5, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "glowing", "nightvision300" },
					{ "3.6", "Inferno", 1.5, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "fireaura" },
					{ "3.7", "Glacial", 1.5, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "frostaura" },
					{ "3.8", "Runic", 1.0, 0.4, 0.0, 0.0, 0.0, 0.0, 0.0, "slowness", "none" },
					{ "3.9", "Sage's", 0.0, 0.0, 1.5, 0.0, 0.0, 0.0, 0.0, "levitation", "slowfalling" },
					{ "3.10", "Demonic", 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "wither60", "weaknessaura" },
					{ "3.11", "Vampire's", 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "summonbat,lifesteal", "regeneration" },
					{ "3.12", "Behemoth", 3.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "none", "none" },
					{ "3.13", "Berserker's", 0.0, 0.8, 0.0, 0.0, 0.0, 0.0, 0.03, "none", "immortality100" },
					{ "3.12", "Blind man's", 3.0, 0.0, 1.0, 0.0, 0.0, 0.0, -0.02, "none", "blindness" } },
			{// group 4
					{ "4.0", "Evil", 0.0, 0.5, 0.5, 0.0, 0.0, 0.0, 0.03, "confusion,hunger,weakness,lifesteal", "none" },
					{ "4.1", "King's", 1.5, 0.0, 0.0, 4.0, 0.0, 0.0, 0.0, "summonsoldier", "strengthaura" },
					{ "4.2", "Emperor's", 1.5, 0.0, 0.0, 4.0, 0.0, 0.0, 0.0, "summonsoldier", "shieldaura" },
					{ "4.3", "Phoenix's", 1.5, 0.0, 0.0, 0.0, 0.0, 0.0, 0.03, "none", "flameaura,fireres,immortality100" }, 
					{ "4.4", "Deathbringer's", 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "tameundead,slowness,confusion", "nightvision300" },
					{ "4.5", "Bladefist", 1.5, 0.0, 0.0, 6.0, 4.0, 0.75, 0.0, "bleeding100", "none" },
					{ "4.6", "Archmage's", 0.0, 0.0, 5.0, 0.0, 0.0, 0.0, 0.0, "summonwitch,levitation,glowing", "slowfalling" },
					{ "4.7", "Templar's", 1.5, 0.0, 0.0, 4.0, 0.0, 0.0, 0.0, "fireaoe60", "healingaura,shieldaura,fireresaura" } },

			{// group 5
					{ "5.0", "Ancient's", 1.5, 0.5, 0.0, 6.0, 2.0, 0.75, 0.02, "none", "dolphinsgrace,waterbreathing,regeneration,fireres,immortality100,nightvision300" },
					{ "5.1", "Falled God's", 2.0, 0.0, 0.0, 0.0, 0.0, 0.75, 0.02, "tameundead", "weaknessaura,darknessaura,blindnessaura,confusionaura,immortality100,nightvision300" } }, };

	/**
	 * Splits where a non-digit is followed by a digit and parses the second piece: poison100
	 * becomes poison and 100, giving 100, while lifesteal has no split point and keeps 150. A key
	 * starting with digits, like 60fire, also keeps 150. The second piece must be all digits: a1b2
	 * splits into a, 1b and 2, and parseInt throws NumberFormatException.
	 */
	public static int duration(String text) {
		int dur = 150;
		String[] arr = text.split("(?<=\\D)(?=\\d)");
		if (arr.length > 1 && arr[1] != null && !arr[1].isEmpty()) {

			dur = Integer.parseInt(arr[1]);
		}

		return dur;
	}

	public static void activateEffects(String text, LivingEntity target, LivingEntity user) {
		// Keys are matched with contains in the branch order below, so that order decides where a
		// key lands: fireresaura stops at the aura test, fire100 reaches the fire branch, and
		// fireres is kept out of that branch so it reaches its own further down. Keys with no
		// branch, such as immortality100 or temptanimal, do nothing.
		String[] effects = text.split(",");

		for (String effect : effects) {
			// Computed for every key before matching, so a malformed number throws even for a key
			// whose branch ignores dur.
			int dur = duration(effect);

			if (effect.contains("aura")) {
				// auras are not applied here
			} else if (effect.equals("none")) {
				// Returns from the whole method, not just this key, so anything listed after none
				// in the same string is skipped; in the table none always stands alone.
				return;
			} else if (effect.equals("lifesteal")) {
				// Acts on user rather than target with a fixed 1.0f, ignoring any trailing number,
				// so user must be non-null for this key.
				user.m_5634_(1.0f);
			} else if (effect.contains("fire") && !effect.contains("fireres") && !effect.contains("fireaoe")) {
				// Passes dur straight to m_7311_ on the target: fire100 gives 100 and a bare fire
				// gives 150. fireaoe is excluded so that key reaches the area branch at the end.
				target.m_7311_(dur);
			} else if (effect.contains("frost")) {
				// frost300 passes 300 to m_146917_; frostaura never reaches this because the aura
				// test runs first.
				target.m_146917_(dur);
			} else if (effect.contains("poison")) {
				// Pattern shared by the potion-style branches below: with no user the effect is
				// added only when m_21023_ returns false for it on the target, while with a user
				// it is added every time with user passed as the source. Durations go to
				// MobEffectInstance, which counts game ticks.
				if (user == null) {
					if (!target.m_21023_(MobEffects.f_19614_)) {
						target.m_147207_(new MobEffectInstance(MobEffects.f_19614_, dur), user);
					}
				} else {
					target.m_147207_(new MobEffectInstance(MobEffects.f_19614_, dur), user);
				}
			} else if (effect.contains("weakness")) {
				if (user == null) {
					if (!target.m_21023_(MobEffects.f_19613_)) {
						target.m_147207_(new MobEffectInstance(MobEffects.f_19613_, dur), user);
					}
				} else {
					target.m_147207_(new MobEffectInstance(MobEffects.f_19613_, dur), user);
				}
			} else if (effect.contains("wither")) {
				if (user == null) {
					if (!target.m_21023_(MobEffects.f_19615_)) {
						target.m_147207_(new MobEffectInstance(MobEffects.f_19615_, dur), user);
					}
				} else {
					target.m_147207_(new MobEffectInstance(MobEffects.f_19615_, dur), user);
				}
			} else if (effect.contains("randomteleport")) {

				// Moves the target relative to its current position: x and z each shift by a roll
				// of m_188503_(30) minus 15, and y by a roll of m_188503_(10). Rolls of 20, 3 and
				// 5 give +5, +3 and -10. dur is not used here.
				target.m_20984_(target.m_20185_() + target.m_217043_().m_188503_(30) - 15d,
						target.m_20186_() + target.m_217043_().m_188503_(10),
						target.m_20189_() + target.m_217043_().m_188503_(30) - 15d, true);
			} else if (effect.contains("glowing")) {
				if (user == null) {
					if (!target.m_21023_(MobEffects.f_19619_)) {
						target.m_147207_(new MobEffectInstance(MobEffects.f_19619_, dur), user);
					}
				} else {
					target.m_147207_(new MobEffectInstance(MobEffects.f_19619_, dur), user);
				}

			} else if (effect.contains("slowness")) {
				if (user == null) {
					if (!target.m_21023_(MobEffects.f_19597_)) {
						target.m_147207_(new MobEffectInstance(MobEffects.f_19597_, dur), user);
					}
				} else {
					target.m_147207_(new MobEffectInstance(MobEffects.f_19597_, dur), user);
				}
			} else if (effect.contains("levitation")) {
				if (user == null) {
					if (!target.m_21023_(MobEffects.f_19620_)) {
						target.m_147207_(new MobEffectInstance(MobEffects.f_19620_, dur), user);
					}
				} else {
					target.m_147207_(new MobEffectInstance(MobEffects.f_19620_, dur), user);
				}

			} else if (effect.contains("confusion")) {
				if (user == null) {
					if (!target.m_21023_(MobEffects.f_19604_)) {
						target.m_147207_(new MobEffectInstance(MobEffects.f_19604_, dur), user);
					}
				} else {
					target.m_147207_(new MobEffectInstance(MobEffects.f_19604_, dur), user);
				}
			} else if (effect.contains("hunger")) {
				if (user == null) {
					if (!target.m_21023_(MobEffects.f_19612_)) {
						target.m_147207_(new MobEffectInstance(MobEffects.f_19612_, dur), user);
					}
				} else {
					target.m_147207_(new MobEffectInstance(MobEffects.f_19612_, dur), user);
				}
			} else if (effect.contains("slowfalling")) {
				if (user == null) {
					if (!target.m_21023_(MobEffects.f_19591_)) {
						target.m_147207_(new MobEffectInstance(MobEffects.f_19591_, dur), user);
					}
				} else {
					target.m_147207_(new MobEffectInstance(MobEffects.f_19591_, dur), user);
				}
			} else if (effect.contains("dolphinsgrace")) {
				if (user == null) {
					if (!target.m_21023_(MobEffects.f_19593_)) {
						target.m_147207_(new MobEffectInstance(MobEffects.f_19593_, dur), user);
					}
				} else {
					target.m_147207_(new MobEffectInstance(MobEffects.f_19593_, dur), user);
				}
			} else if (effect.contains("waterbreathing")) {
				if (user == null) {
					if (!target.m_21023_(MobEffects.f_19608_)) {
						target.m_147207_(new MobEffectInstance(MobEffects.f_19608_, dur), user);
					}
				} else {
					target.m_147207_(new MobEffectInstance(MobEffects.f_19608_, dur), user);
				}
			} else if (effect.contains("regeneration")) {
				if (user == null) {
					// Uses REGENERATION_EFFECT from EffectsInit instead of a MobEffects entry,
					// both for the presence check and for the new instance.
					if (!target.m_21023_(EffectsInit.REGENERATION_EFFECT.get())) {
						target.m_147207_(new MobEffectInstance(EffectsInit.REGENERATION_EFFECT.get(), dur), user);
					}
				} else {
					target.m_147207_(new MobEffectInstance(EffectsInit.REGENERATION_EFFECT.get(), dur), user);
				}
			} else if (effect.contains("fireres")) {
				if (user == null) {
					if (!target.m_21023_(MobEffects.f_19607_)) {
						target.m_147207_(new MobEffectInstance(MobEffects.f_19607_, dur), user);
					}
				} else {
					target.m_147207_(new MobEffectInstance(MobEffects.f_19607_, dur), user);
				}
			} else if (effect.contains("nightvision")) {
				if (user == null) {

					if (!target.m_21023_(MobEffects.f_19611_)) {
						target.m_147207_(new MobEffectInstance(MobEffects.f_19611_, dur), user);
					}

				} else {
					target.m_147207_(new MobEffectInstance(MobEffects.f_19611_, dur), user);
				}
			} else if (effect.contains("villagehero")) {
				if (user == null) {

					if (!target.m_21023_(MobEffects.f_19595_)) {
						target.m_147207_(new MobEffectInstance(MobEffects.f_19595_, dur), user);
					}

				} else {
					target.m_147207_(new MobEffectInstance(MobEffects.f_19595_, dur), user);
				}
			} else if (effect.contains("stealth")) {
				if (user == null) {

					if (!target.m_21023_(MobEffects.f_19609_)) {
						target.m_147207_(new MobEffectInstance(MobEffects.f_19609_, dur), user);
					}

				} else {
					target.m_147207_(new MobEffectInstance(MobEffects.f_19609_, dur), user);
				}
			} else if (effect.contains("blindness")) {
				if (user == null) {

					if (!target.m_21023_(MobEffects.f_19610_)) {
						target.m_147207_(new MobEffectInstance(MobEffects.f_19610_, dur), user);
					}

				} else {
					target.m_147207_(new MobEffectInstance(MobEffects.f_19610_, dur), user);
				}
			} else if (effect.contains("bleeding")) {
				if (user == null) {

					// bleeding100 gives a duration of 100 for the EffectsInit bleeding effect.
					if (!target.m_21023_(EffectsInit.BLEEDING_EFFECT.get())) {
						target.m_147207_(new MobEffectInstance(EffectsInit.BLEEDING_EFFECT.get(), dur), user);
					}

				} else {
					target.m_147207_(new MobEffectInstance(EffectsInit.BLEEDING_EFFECT.get(), dur), user);
				}
			} else if (effect.contains("fireaoe")) {
				// The box reaches range out on x and z and rangeY up and down, so it spans 4 on
				// every axis, centred on the target's position.
				double range = 2d;
				double rangeY = 2d;
				// The query leaves out the target itself and keeps only entities that pass m_6084_
				// and are LivingEntity instances.
				List<Entity> list = target.m_9236_().m_6249_(target,
						new AABB(target.m_20185_() - range, target.m_20186_() - rangeY, target.m_20189_() - range,
								target.m_20185_() + range, target.m_20186_() + rangeY, target.m_20189_() + range),
						closeEntity -> closeEntity.m_6084_() && closeEntity instanceof LivingEntity);

				// The target is set alight with the same dur, so fireaoe60 passes 60 to it and to
				// every other entity hit.
				target.m_7311_(dur);
				for (Entity e : list) {
					if (e instanceof TamableAnimal mob) {

						// Compares the user's m_20148_ with the pet's m_21805_: a pet matching the
						// user is skipped, and any other value, including null, lets it burn. user
						// must be non-null whenever a TamableAnimal is in range.
						if (user.m_20148_().equals(mob.m_21805_())) {
							// the user's own pets are spared
						} else {

							mob.m_7311_(dur);
						}
					} else {
						// Always true given the query filter; the pattern gives the typed variable
						// needed for m_7311_.
						if (e instanceof LivingEntity le) {
							le.m_7311_(dur);
						}

					}
				} // end loop

			} // end fireaoe

		}
	}

	/**
	 * Joins ydmscorex, quality and prefix with dots, so quality 2 and prefix 14 give
	 * ydmscorex.2.14, and returns getString() of the Component built from that key. The prefix
	 * table itself is not read here.
	 */
	public static String getPrefix(int quality, int prefix) {
		return Component.m_237115_("ydmscorex." + quality + "." + prefix).getString();
	}

	// Randomly tames the hit mob or summons a helper for the player, depending on the skill
	public static void onHitEffect(String skill, LivingEntity target, LivingEntity user) {
		// Only a skill exactly equal to one of the five names does anything; anything else,
		// including a comma-separated list, passes every branch. Each branch creates the mob in
		// the user's m_9236_ level, sets p as owner with m_21828_, places it with m_7678_, adds it
		// with m_7967_ and then calls m_21373_. The taming branches also discard the target, so
		// the new mob takes its place.
		if (skill.equals("tamespider")) {
			// CaveSpider targets pass this Spider test and are swapped to the cave variant below.
			if (target instanceof Spider && user instanceof Player p) {
				// Goes ahead only on a roll of 0 from the target's random source with bound 5.
				int rand = target.m_217043_().m_188503_(5);
				if (rand == 0) {
					// A plain tamed spider is made first and replaced when the target is a
					// CaveSpider, so the cave variant needs no separate branch.
					TamedSpider spider = MobInit.TAMED_SPIDER.get().m_20615_(user.m_9236_());
					if (target instanceof CaveSpider) {
						spider = MobInit.TAMED_CAVE_SPIDER.get().m_20615_(user.m_9236_());
					}

					spider.m_21828_(p);
					spider.m_7678_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 0, 0);

					user.m_9236_().m_7967_(spider);
					spider.m_21373_();
					// Removed with DISCARDED after the tamed spider is added at the same
					// coordinates, so one replaces the other.
					target.m_142467_(Entity.RemovalReason.DISCARDED);
				}
			}

		} else if (skill.equals("summonwitch")) {
			// Unlike the taming branches, the target stays and a witch is added beside it, offset
			// on x and z by a roll of m_188503_(2) minus 1 from the user's random source.
			if (user instanceof Player p) {
				int rand = target.m_217043_().m_188503_(5);
				if (rand == 0) {
					SummonedWitch mob = MobInit.WITCH.get().m_20615_(user.m_9236_());
					mob.m_21828_(p);
					mob.m_7678_(target.m_20185_() + user.m_217043_().m_188503_(2) - 1d, target.m_20186_(),
							target.m_20189_() + user.m_217043_().m_188503_(2) - 1d, 0, 0);

					user.m_9236_().m_7967_(mob);
					mob.m_21373_();
				}
			}
		} else if (skill.equals("summonbat")) {
			if (user instanceof Player p) {
				// The roll uses bound 3; as with the witch, the target is left in the world.
				int rand = target.m_217043_().m_188503_(3);
				if (rand == 0) {
					SummonedBat mob = MobInit.BAT.get().m_20615_(user.m_9236_());
					mob.m_21828_(p);
					mob.m_7678_(target.m_20185_() + user.m_217043_().m_188503_(2) - 1d, target.m_20186_(),
							target.m_20189_() + user.m_217043_().m_188503_(2) - 1d, 0, 0);
				
					user.m_9236_().m_7967_(mob);
					mob.m_21373_();
				}
			}
		} else if (skill.equals("tameundead")) {
			if (user instanceof Player p) {
				// Exact class comparison, so a subclass of Zombie other than Husk itself never
				// matches.
				if (target.getClass() == Zombie.class || target.getClass() == Husk.class) {
					int rand = target.m_217043_().m_188503_(5);
					if (rand == 0) {
						TamedZombie mob = MobInit.ZOMBIE.get().m_20615_(user.m_9236_());

						if (target instanceof Husk) {
							// A Husk target gives the tamed zombie setColor(1); a plain zombie
							// leaves its default.
							mob.setColor(1);
						}

						// Only the item type is copied into a new ItemStack, so the count and any
						// other data on the target's stack are not carried over.
						if (target.m_21205_() != null) {
							mob.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(target.m_21205_().m_41720_()));
						}
						if (target.m_6844_(EquipmentSlot.HEAD) != null) {
							mob.m_8061_(EquipmentSlot.HEAD,
									new ItemStack(target.m_6844_(EquipmentSlot.HEAD).m_41720_()));
						}

						mob.m_21828_(p);
						mob.m_7678_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 0, 0);

						// Copies the target's m_6162_ flag onto the new zombie through m_6863_.
						if (target.m_6162_()) {
							mob.m_6863_(true);
						} else {
							mob.m_6863_(false);
						}

						user.m_9236_().m_7967_(mob);
						mob.m_21373_();
						target.m_142467_(Entity.RemovalReason.DISCARDED);
					}
				} else if (target.getClass() == Skeleton.class || target.getClass() == WitherSkeleton.class
						|| target.getClass() == Stray.class) {
					// The three skeleton kinds go on to createMob, which rolls again with the same
					// bound.
					int rand = target.m_217043_().m_188503_(1);
					if (rand == 0) {

						// Chooses the tamed type from the target's class; the getClass test above
						// already limits the target to these three exact classes.
						if (target instanceof WitherSkeleton) {
							TamedWitherSkeleton mob = MobInit.WITHER_SKELETON.get()
									.m_20615_(user.m_9236_());
							createMob(mob, target, p);
						} else if (target instanceof Stray) {
							TamedStray mob = MobInit.STRAY.get().m_20615_(user.m_9236_());
							createMob(mob, target, p);
						} else if (target instanceof Skeleton) {
							TamedSkeleton mob = MobInit.SKELETON.get().m_20615_(user.m_9236_());
							createMob(mob, target, p);
						}
					}
				}
			}
		} else if (skill.equals("summonsoldier")) {
			if (user instanceof Player player) {
				// Bound 8 here, the largest of the summon rolls in this method.
				int rand = target.m_217043_().m_188503_(8);
				if (rand == 0) {
					SummonedSoldier mob = MobInit.SOLDIER.get().m_20615_(user.m_9236_());
					mob.m_21828_(player);
					mob.m_7678_(target.m_20185_() + user.m_217043_().m_188503_(2) - 1d, target.m_20186_(),
							target.m_20189_() + user.m_217043_().m_188503_(2) - 1d, 0, 0);

					// rand is reused for a second roll with bound 2 that picks one of the two
					// Items weapons for the soldier's main hand.
					rand = target.m_217043_().m_188503_(2);
					if (rand == 0) {
						mob.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));

					} else {
						mob.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42386_));
					}
					user.m_9236_().m_7967_(mob);
					mob.m_21373_();
				}
			}
		}
	}

	// for skeletons
	public static void createMob(TamableAnimal mob, LivingEntity target, Player user) {
		// Shared finish for the tamed skeleton kinds: the caller creates the correct subtype, and
		// this copies the target's main-hand and head items as new stacks, sets user as owner,
		// moves the mob to the target's spot and adds it to the user's level.
		int rand = target.m_217043_().m_188503_(1);
		if (rand == 0) {
			mob.m_6095_().m_20615_(user.m_9236_());
			if (target.m_21205_() != null) {
				mob.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(target.m_21205_().m_41720_()));
			}
			if (target.m_6844_(EquipmentSlot.HEAD) != null) {
				mob.m_8061_(EquipmentSlot.HEAD, new ItemStack(target.m_6844_(EquipmentSlot.HEAD).m_41720_()));
			}

			mob.m_21828_(user);
			mob.m_7678_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 0, 0);

			user.m_9236_().m_7967_(mob);
			mob.m_21373_();
			// Done last, after the equipment and position have been read from target.
			target.m_142467_(Entity.RemovalReason.DISCARDED);
		}
	}

}
