/*
 * Defines a tiered melee item whose stacks carry a rolled quality and prefix index in an
 * "item-data" compound tag. On the server, m_6883_ rolls both once, weighted by
 * ModConfigData.RARITY_CHANCE, and on later calls applies timed passive effects to a living
 * holder. The stored pair selects an entry in ItemInfos.prefix. That entry drives the extra
 * main-hand attribute modifiers, the on-hit skills in m_7579_, the tooltip lines and the colored
 * display name. Suffix values are stored the same way beside them.
 */
package com.galsato.corex.itemtypes;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.galsato.corex.configs.ModConfigData;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class WeaponItem extends TieredItem implements Vanishable {

	public final float attackDamage;
	public final float attackSpeed;
	public final Multimap<Attribute, AttributeModifier> defaultModifiers;
	/**
	 * Fixed UUIDs give each prefix modifier one identity on every call; the six differ only in
	 * their last digit.
	 */
	protected final static UUID MOVEMENT_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA4");
	protected final static UUID MAX_HEALTH_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA5");
	protected final static UUID KNOCKBACK_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA6");
	protected final static UUID ARMOR_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA7");
	protected final static UUID ARMOR_TOUGHNESS_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA8");
	protected final static UUID KNOCKBACK_RES_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA9");

	static final String[] levelNames = { "Poor", "Common", "Uncommon", "Rare", "Unique", "Legendary" };
	/**
	 * Number of prefix indices per quality, in the same order as RARITY_CHANCE. A rolled prefix
	 * lies in 0..maxLevels[q]-1, so ItemInfos.prefix[q] must hold at least that many entries.
	 */
	static final int[] maxLevels = { 5, 10, 30, 15, 8, 2 };
	static final int levels = maxLevels.length;
	/**
	 * Static, so it is shared by every WeaponItem. Each roll in m_6883_ overwrites it, first with
	 * the weighted roll and then with the prefix index that gets stored.
	 */
	public static int random = new Random().nextInt(maxLevels[0]);

	public WeaponItem(Tier tier, float attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
		super(tier, builderIn);
		// The tier bonus is added once here, e.g. 3 passed in with a tier returning 2 from m_6631_
		// gives 5. Prefix bonuses are added on top in getAttributeModifiers.
		this.attackDamage = attackDamageIn + tier.m_6631_();
		this.attackSpeed = attackSpeedIn;
		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
		builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION));
		builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", attackSpeedIn, AttributeModifier.Operation.ADDITION));
		this.defaultModifiers = builder.build();
	}

	@Override
	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
		// Without a main-hand prefix, the superclass map is returned unchanged.
		Multimap<Attribute, AttributeModifier> modifiers = super.getAttributeModifiers(slot, stack);
		if (slot == EquipmentSlot.MAINHAND) {
			if (hasPrefix(stack)) {
				int quality = getPrefixQuality(stack);
				int prefix = getPrefix(stack);
				// Entry layout read here: indices 2 to 8 are DoubleValue configs. They are added
				// to damage and speed, then used alone for the KNOCKBACK, ARMOR, ARMOR_TOUGHNESS,
				// KNOCKBACK_RES and MOVEMENT_SPEED modifiers.
				Object[] data = ItemInfos.prefix[quality][prefix];
				ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

				builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage + ((ForgeConfigSpec.DoubleValue) data[2]).get(), AttributeModifier.Operation.ADDITION));
				builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", attackSpeed + ((ForgeConfigSpec.DoubleValue) data[3]).get(), AttributeModifier.Operation.ADDITION));
				builder.put(Attributes.f_22282_, new AttributeModifier(KNOCKBACK_UUID, "Weapon modifier", ((ForgeConfigSpec.DoubleValue) data[4]).get(), AttributeModifier.Operation.ADDITION));
				builder.put(Attributes.f_22284_, new AttributeModifier(ARMOR_UUID, "Weapon modifier", ((ForgeConfigSpec.DoubleValue) data[5]).get(), AttributeModifier.Operation.ADDITION));
				builder.put(Attributes.f_22285_, new AttributeModifier(ARMOR_TOUGHNESS_UUID, "Weapon modifier", ((ForgeConfigSpec.DoubleValue) data[6]).get(), AttributeModifier.Operation.ADDITION));
				builder.put(Attributes.f_22278_, new AttributeModifier(KNOCKBACK_RES_UUID, "Weapon modifier", ((ForgeConfigSpec.DoubleValue) data[7]).get(), AttributeModifier.Operation.ADDITION));
				builder.put(Attributes.f_22279_, new AttributeModifier(MOVEMENT_SPEED_UUID, "Weapon modifier", ((ForgeConfigSpec.DoubleValue) data[8]).get(), AttributeModifier.Operation.ADDITION));
				// The built map replaces the superclass one rather than adding to it, so only
				// these seven entries apply in the main hand.
				modifiers = builder.build();
			}
		}
		return modifiers;
	}

	public boolean hasPrefixQuality(ItemStack item) {
		CompoundTag compoundtag = item.m_41737_("item-data");
		return compoundtag != null && compoundtag.m_128425_("prefix-quality", 99);
	}

	public void clearPrefixQuality(ItemStack item) {
		CompoundTag compoundtag = item.m_41737_("item-data");
		if (compoundtag != null) {
			if (compoundtag.m_128441_("prefix-quality")) {
				compoundtag.m_128473_("prefix-quality");
			}
		}
	}

	/**
	 * A missing compound or key reads as 0, so a stack with no roll looks like quality 0, prefix 0
	 * to callers that skip hasPrefix.
	 */
	public int getPrefixQuality(ItemStack item) {
		CompoundTag compoundtag = item.m_41737_("item-data");
		return compoundtag != null && compoundtag.m_128425_("prefix-quality", 99) ? compoundtag.m_128451_("prefix-quality") : 0;
	}

	/**
	 * Uses m_41698_ and writes without a null check, unlike the readers, which tolerate a missing
	 * compound.
	 */
	public void setPrefixQuality(ItemStack item, int q) {
		CompoundTag compoundtag = item.m_41698_("item-data");
		compoundtag.m_128405_("prefix-quality", q);

	}

	public boolean hasPrefix(ItemStack item) {
		CompoundTag compoundtag = item.m_41737_("item-data");
		return compoundtag != null && compoundtag.m_128425_("prefix", 99);
	}

	public int getPrefix(ItemStack item) {
		CompoundTag compoundtag = item.m_41737_("item-data");
		return compoundtag != null && compoundtag.m_128425_("prefix", 99) ? compoundtag.m_128451_("prefix") : 0;
	}

	/**
	 * Does nothing if the compound or key is absent; the compound itself is kept.
	 */
	public void clearPrefix(ItemStack item) {
		CompoundTag compoundtag = item.m_41737_("item-data");
		if (compoundtag != null) {
			if (compoundtag.m_128441_("prefix")) {
				compoundtag.m_128473_("prefix");
			}
		}
	}

	public void setPrefix(ItemStack item, int q) {
		CompoundTag compoundtag = item.m_41698_("item-data");
		compoundtag.m_128405_("prefix", q);
	}

	/**
	 * The suffix accessors mirror the prefix ones under the "suffix-quality" and "suffix" keys of
	 * the same compound.
	 */
	public boolean hasSuffixQuality(ItemStack item) {
		CompoundTag compoundtag = item.m_41737_("item-data");
		return compoundtag != null && compoundtag.m_128425_("suffix-quality", 99);
	}

	public void clearSuffixQuality(ItemStack item) {
		CompoundTag compoundtag = item.m_41737_("item-data");
		if (compoundtag != null) {
			if (compoundtag.m_128441_("suffix-quality")) {
				compoundtag.m_128473_("suffix-quality");
			}
		}
	}

	public int getSuffixQuality(ItemStack item) {
		CompoundTag compoundtag = item.m_41737_("item-data");
		return compoundtag != null && compoundtag.m_128425_("suffix-quality", 99) ? compoundtag.m_128451_("suffix-quality") : 0;
	}

	public void setSuffixQuality(ItemStack item, int q) {
		CompoundTag compoundtag = item.m_41698_("item-data");
		compoundtag.m_128405_("suffix-quality", q);
	}

	public boolean hasSuffix(ItemStack item) {
		CompoundTag compoundtag = item.m_41737_("item-data");
		return compoundtag != null && compoundtag.m_128425_("suffix", 99);
	}

	public int getSuffix(ItemStack item) {
		CompoundTag compoundtag = item.m_41737_("item-data");
		return compoundtag != null && compoundtag.m_128425_("suffix", 99) ? compoundtag.m_128451_("suffix") : 0;
	}

	public void clearSuffix(ItemStack item) {
		CompoundTag compoundtag = item.m_41737_("item-data");
		if (compoundtag != null) {
			if (compoundtag.m_128441_("suffix")) {
				compoundtag.m_128473_("suffix");
			}
		}
	}

	public void setSuffix(ItemStack item, int q) {
		CompoundTag compoundtag = item.m_41698_("item-data");
		compoundtag.m_128405_("suffix", q);
	}

	/**
	 * Acts only when level.f_46443_ is false. A stack with no prefix gets its roll here; a rolled
	 * stack applies its passive skill to a living holder.
	 */
	@Override
	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
		super.m_6883_(stack, level, entity, slot, selected);
		if (stack.m_41720_() instanceof WeaponItem) {
			if (!level.f_46443_) {
				int prefixQuality = 0;
				// The roll happens once. After setPrefix stores a value, hasPrefix is true and
				// later calls take the passive branch.
				if (!hasPrefix(stack)) {
					// Roll a rarity tier weighted by the configured chances, then a prefix within that tier
					int chancePoor = ModConfigData.RARITY_CHANCE[0].get();
					// Cumulative bounds: chances 10,20,30,20,15,5 give 10,30,60,80,95,100. A roll
					// of 45 falls below 60, so quality is 2 and the prefix is nextInt(30).
					int chanceCommon = chancePoor + ModConfigData.RARITY_CHANCE[1].get();
					int chanceUncommon = chanceCommon + ModConfigData.RARITY_CHANCE[2].get();
					int chanceRare = chanceUncommon + ModConfigData.RARITY_CHANCE[3].get();
					int chanceUnique = chanceRare + ModConfigData.RARITY_CHANCE[4].get();
					int chanceLegendary = chanceUnique + ModConfigData.RARITY_CHANCE[5].get();

					// nextInt throws if the summed chances are zero or negative. Every value below
					// the total lands in one branch, so quality stays 0 only when the roll is
					// under chancePoor.
					random = new Random().nextInt(chanceLegendary);
					if (random < chancePoor) {
						random = new Random().nextInt(maxLevels[0]);
					} else if (random < chanceCommon) {
						prefixQuality = 1;
						random = new Random().nextInt(maxLevels[1]);
					} else if (random < chanceUncommon) {
						prefixQuality = 2;
						random = new Random().nextInt(maxLevels[2]);
					} else if (random < chanceRare) {
						prefixQuality = 3;
						random = new Random().nextInt(maxLevels[3]);
					} else if (random < chanceUnique) {
						prefixQuality = 4;
						random = new Random().nextInt(maxLevels[4]);
					} else if (random < chanceLegendary) {
						prefixQuality = 5;
						random = new Random().nextInt(maxLevels[5]);
					}
					// Quality is written together with the prefix, because hasPrefix checks only
					// the prefix key.
					setPrefixQuality(stack, prefixQuality);
					setPrefix(stack, random);
				} else {
					if (entity instanceof LivingEntity e) {
						// Passive effects run once every 20 ticks of the holder's age, not every
						// tick, and only for the stack the holder wields in the main hand.
						if (!level.f_46443_ && e.m_21205_() == stack && entity.f_19797_ % 20 == 0) {
							int quality = getPrefixQuality(stack);
							int prefix = getPrefix(stack);

							Object[] data = ItemInfos.prefix[quality][prefix];
							// The last data entry is a comma-separated list of effect names, each
							// optionally followed by digits for the duration.
							String passiveSkill = (String) ((ForgeConfigSpec.ConfigValue) data[(data.length - 1)]).get();

							int effectIndex = 0;
							// A name matches by substring, so a name contained in another listed
							// name also matches.
							for (String name : ItemInfos.effectNames) {
								if (passiveSkill.contains(name)) {
									for (String skill : passiveSkill.split(",")) {
										if (skill.contains(name)) {
											// Split the effect name from its trailing duration digits
											String[] arr = skill.split("(?<=\\D)(?=\\d)");
											if (arr.length > 0) {
												int dur = 150;
												if (arr.length > 1) {
													if (arr[1] != null && !arr[1].isEmpty()) {
														dur = Integer.parseInt(arr[1]);
													}
												}
												// The effect is added through m_7292_ only when
												// m_21023_ returns false for it.
												if (!e.m_21023_(ItemInfos.effects[effectIndex])) {
													e.m_7292_(new MobEffectInstance(ItemInfos.effects[effectIndex], dur));
												}
											}
										}
									}
								}
								// effectIndex must advance with effectNames so it indexes the matching
								// entry in ItemInfos.effects. The two arrays must stay parallel.
								effectIndex += 1;
							}
							// The whole passive string is also handed to
							// ItemInfos.activateEffects, with null as the second entity.
							ItemInfos.activateEffects(passiveSkill, e, null);
						}
					}
				}
			}
		}

	}

	/**
	 * Returns true with probability 1/max, e.g. checkRandom(4) is true about one call in four. max
	 * must be positive, or nextInt throws.
	 */
	public static boolean checkRandom(int max) {
		return new Random().nextInt(max) == 0;
	}

	/**
	 * Adds one translated line per listed effect, on-hit lines in AQUA and passive lines in
	 * DARK_AQUA, ahead of the superclass lines.
	 */
	@Override
	public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
		if (hasPrefix(stack)) {
			// Fixed indices 9 and 10 are used here, versus data.length-2 and data.length-1 in the
			// tick and hit code. Both agree only for entries of 11 elements.
			String onHitEffects = (String) ((ForgeConfigSpec.ConfigValue) ItemInfos.prefix[getPrefixQuality(stack)][getPrefix(stack)][9]).get();
			String passiveEffects = (String) ((ForgeConfigSpec.ConfigValue) ItemInfos.prefix[getPrefixQuality(stack)][getPrefix(stack)][10]).get();

			// The literal "none" disables a list; any other text is split on commas.
			if (!onHitEffects.equals("none")) {

				String[] effects = onHitEffects.split(",");
				for (String text : effects) {
					String effectname = text;
					// Only the text before the trailing digits forms the key, e.g. "abc40" becomes
					// "ydmscorex.abc".
					String[] arr = text.split("(?<=\\D)(?=\\d)");
					if (arr.length > 0) {
						if (arr[0] != null && !arr[0].isEmpty()) {
							effectname = arr[0];
						}
					}
					MutableComponent txt = Component.m_237115_("ydmscorex." + effectname);
					txt.m_130940_(ChatFormatting.AQUA);
					tooltip.add(txt);
				}
			}
			if (!passiveEffects.equals("none")) {

				String[] effects = passiveEffects.split(",");
				for (String text : effects) {
					String effectname = text;
					String[] arr = text.split("(?<=\\D)(?=\\d)");
					if (arr.length > 0) {
						if (arr[0] != null && !arr[0].isEmpty()) {
							effectname = arr[0];
						}
					}
					MutableComponent txt = Component.m_237115_("ydmscorex." + effectname);
					txt.m_130940_(ChatFormatting.DARK_AQUA);
					tooltip.add(txt);
				}
			}
		}
		super.m_7373_(stack, level, tooltip, flag);
	}

	/**
	 * Builds the ItemInfos prefix text, a space and the translated base name, colored by quality:
	 * 0 gray, 1 white, 2 green, 3 yellow, 4 red, 5 gold, and white for any other value. A stack
	 * with no roll still uses quality 0 and prefix 0.
	 */
	public Component m_7626_(ItemStack stack) {
		String name = Component.m_237115_(this.m_5671_(stack)).getString();

		int prefixquality = 0;
		int prefix = 0;
		if (hasPrefix(stack)) {
			prefixquality = getPrefixQuality(stack);
			prefix = getPrefix(stack);
		}
		ChatFormatting style = ChatFormatting.WHITE;
		if (prefixquality == 0) {
			style = ChatFormatting.GRAY;
		} else if (prefixquality == 1) {
			style = ChatFormatting.WHITE;
		} else if (prefixquality == 2) {
			style = ChatFormatting.GREEN;
		} else if (prefixquality == 3) {
			style = ChatFormatting.YELLOW;
		} else if (prefixquality == 4) {
			style = ChatFormatting.RED;
		} else if (prefixquality == 5) {
			style = ChatFormatting.GOLD;
		}
		return Component.m_237113_(ItemInfos.getPrefix(prefixquality, prefix) + " " + name).m_130940_(style);
	}

	public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
		return !player.m_7500_();
	}

	/**
	 * Returns 15 for Blocks.f_50033_, 1.5 for blocks in BlockTags.f_278398_, and 1 otherwise.
	 */
	public float m_8102_(ItemStack stack, BlockState state) {
		if (state.m_60713_(Blocks.f_50033_)) {
			return 15.0F;
		} else {
			return state.m_204336_(BlockTags.f_278398_) ? 1.5F : 1.0F;
		}
	}

	/**
	 * Runs the effects named by m_5524_() on every call. On the server it then runs the prefix's
	 * on-hit skills and each ItemInfos.onHitEffectNames entry they contain. It finishes with
	 * m_41622_ at a cost of 1.
	 */
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity user) {

		ItemInfos.activateEffects(m_5524_(), target, user);
		if (!user.m_9236_().f_46443_) {
			// Because the getters default to 0, a stack with no prefix reads
			// ItemInfos.prefix[0][0] here.
			int quality = getPrefixQuality(stack);
			int prefix = getPrefix(stack);

			Object[] data = ItemInfos.prefix[quality][prefix];

			String onHitSkills = (String) ((ForgeConfigSpec.ConfigValue) data[(data.length - 2)]).get();
			ItemInfos.activateEffects(onHitSkills, target, user);
			for (String name : ItemInfos.onHitEffectNames) {
				if (onHitSkills.contains(name)) {
					ItemInfos.onHitEffect(name, target, user);
				}
			}
		}

		stack.m_41622_(1, user, (holder) -> {
			holder.m_21166_(EquipmentSlot.MAINHAND);
		});
		return true;
	}

	/**
	 * Calls m_41622_ with 2, twice the hit cost, only when m_60800_ is nonzero for the block; it
	 * returns true either way.
	 */
	public boolean m_6813_(ItemStack itemstack, Level levelIn, BlockState iblockstate, BlockPos pos, LivingEntity entityLiving) {
		if (iblockstate.m_60800_(levelIn, pos) != 0.0F) {
			itemstack.m_41622_(2, entityLiving, (holder) -> {
				holder.m_21166_(EquipmentSlot.MAINHAND);
			});
		}
		return true;
	}

	public boolean m_8096_(BlockState state) {
		return state.m_60713_(Blocks.f_50033_);
	}

	/**
	 * The main-hand map here holds only base damage and speed; prefix bonuses come from the
	 * stack-aware getAttributeModifiers.
	 */
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
	}

	/**
	 * Gives the same answer for every stack, whether or not it has a prefix.
	 */
	public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
		return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
	}
}
