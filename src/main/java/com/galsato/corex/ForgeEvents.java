/*
 * Forge-bus handlers that act on the config suffix string tied to the prefix stored on the
 * m_21205_ stack when that stack is a WeaponItem. The tick handler calls nearby animals to a
 * holder whose suffix contains temptanimal, and the hurt handler turns a lethal hit into survival
 * at 1 health. hasPrefixQuality is the shared gate, so the item-data tag is read only after it is
 * known to exist. In the hurt handler, MORTALITY_EFFECT acts as a cooldown on re-triggering.
 */
package com.galsato.corex;

import com.galsato.corex.itemtypes.ItemInfos;
import com.galsato.corex.itemtypes.WeaponItem;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ydmscorex", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeEvents {

    @SubscribeEvent
    public static void livingEvent(LivingEvent.LivingTickEvent event){
        LivingEntity livingEntity = event.getEntity();
        if(livingEntity.m_21205_()!=null) {
            // This limits the scan to ticks where f_19797_ is a multiple of 20, for example 0, 20
            // and 40, so the box query runs once per 20 counted ticks instead of every tick.
            if(livingEntity.f_19797_ % 20 == 0) {
                ItemStack itemStack = livingEntity.m_21205_();
                if (itemStack.m_41720_() instanceof WeaponItem) {
                    CompoundTag cTag = itemStack.m_41737_("item-data");
                    if (hasPrefixQuality(itemStack)) {
                        int prefixQuality = cTag.m_128451_("prefix-quality");
                        int prefix = cTag.m_128451_("prefix");
                        // The suffix is the last element of the prefix row chosen by quality and
                        // prefix; indices outside ItemInfos.prefix throw
                        // ArrayIndexOutOfBoundsException.
                        String sfx = (String) ((ForgeConfigSpec.ConfigValue) ItemInfos.prefix[prefixQuality][prefix][ItemInfos.prefix[prefixQuality][prefix].length - 1]).get();
                        // This is a substring match, so a suffix with several comma-separated
                        // tokens triggers when any one of them contains temptanimal.
                        if (sfx.contains("temptanimal")) {
                            double radius = 10;
                            double yAxis = 2;
                            // The box spans 20 blocks along x and z and 4 along y, centred on the
                            // holder; the filter keeps only entities that pass m_6084_ and are
                            // LivingEntity.
                            List<Entity> animals = livingEntity.m_9236_().m_6249_(livingEntity,
                                    new AABB(livingEntity.m_20185_() - radius, livingEntity.m_20186_() - yAxis, livingEntity.m_20189_() - radius,
                                            livingEntity.m_20185_() + radius, livingEntity.m_20186_() + yAxis, livingEntity.m_20189_() + radius),
                                    closeEntity -> closeEntity.m_6084_() && closeEntity instanceof LivingEntity);
                            for (Entity mob : animals) {
                                if (mob instanceof Animal animal) {
                                    // Only Animal instances get m_5624_ on their m_21573_(), with
                                    // the holder and 1.0; any other living entity in the box is
                                    // skipped.
                                    animal.m_21573_().m_5624_(livingEntity, 1.0D);
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    @SubscribeEvent
    public static void hurtEvent(LivingHurtEvent event){
        LivingEntity livingEntity = event.getEntity();
        // Acts only on hits that would otherwise kill, including damage equal to current health.
        if(livingEntity.m_21223_() <= event.getAmount()) {
            // Either effect skips the weapon path, but only IMMORTALITY_EFFECT saves the entity;
            // with MORTALITY_EFFECT alone the lethal damage goes through.
            if(livingEntity.m_21023_(EffectsInit.IMMORTALITY_EFFECT.get()) || livingEntity.m_21023_(EffectsInit.MORTALITY_EFFECT.get())) {
                if (livingEntity.m_21023_(EffectsInit.IMMORTALITY_EFFECT.get())) {
                    event.setAmount(0);
                    livingEntity.m_21153_(1);
                }
            } else{
                ItemStack itemStack = livingEntity.m_21205_();
                if(itemStack != null && itemStack.m_41720_() instanceof WeaponItem){
                    CompoundTag cTag = itemStack.m_41737_("item-data");
                    if (hasPrefixQuality(itemStack)) {
                        int prefixQuality = cTag.m_128451_("prefix-quality");
                        int prefix = cTag.m_128451_("prefix");
                        String sfx = (String) ((ForgeConfigSpec.ConfigValue) ItemInfos.prefix[prefixQuality][prefix][ItemInfos.prefix[prefixQuality][prefix].length - 1]).get();
                        // Tokens are tried in order, and each token containing immortality applies
                        // its effects and zeroes the damage again.
                        String[] sfxSplit = sfx.split(",");
                        for(String str : sfxSplit) {
                            if (str.contains("immortality")) {
                                // split the effect name from its trailing duration number
                                String[] immortalitySFX = str.split("(?<=\\D)(?=\\d)");
                                // This is the fallback when the token has no digits: "immortality"
                                // splits to one part and gives 150 ticks, while "immortality200"
                                // gives the parts immortality and 200 and so 200 ticks. A trailing
                                // part such as 12a, or a value too large for an int, makes
                                // parseInt throw.
                                int duration = 150;
                                if (immortalitySFX.length > 0) {
                                    if (immortalitySFX.length > 1 && immortalitySFX[1] != null && !immortalitySFX[1].isEmpty())
                                        duration = Integer.parseInt(immortalitySFX[1]);
                                    livingEntity.m_7292_(new MobEffectInstance(EffectsInit.IMMORTALITY_EFFECT.get(), duration));
                                    // Mortality lasts twice as long, so with the 150 default it
                                    // runs for 300 ticks and outlasts immortality by 150, which
                                    // blocks another trigger in that window.
                                    livingEntity.m_7292_(new MobEffectInstance(EffectsInit.MORTALITY_EFFECT.get(), duration * 2));
                                    event.setAmount(0);
                                    livingEntity.m_21153_(1);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when item-data exists and m_128425_ passes for prefix-quality with 99; a
     * missing tag returns false instead of throwing.
     */
    public static boolean hasPrefixQuality(ItemStack itemStack){
        CompoundTag cTag = itemStack.m_41737_("item-data");
        if(cTag != null){
            if(cTag.m_128425_("prefix-quality", 99))return true;
        }
        return false;
    }
}
