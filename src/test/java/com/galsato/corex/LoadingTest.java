/*
 * Checks what loading the core mod and the test sub-mod leaves behind: entry counts in the mod's
 * namespace, the attribute, config and client parts the loader reports, the sub-mod's items and
 * creative tab, and that weapon damage follows the config. All tests share the single load held in
 * TestWorld.LOADED.
 */
package com.galsato.corex;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.corex.configs.ConfigHolder;
import com.galsato.corex.configs.ModConfigData;
import com.galsato.corex.itemtypes.DefaultItem;
import com.galsato.corex.itemtypes.ItemInfos;
import com.galsato.corex.itemtypes.ItemType;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** Jobs 1 to 3: the start, the sub-mod API and the config. */
class LoadingTest {
    private static final standin.Loader.Loaded LOADED = TestWorld.LOADED;

    /**
     * Counts only names whose namespace matches, so other mods' entries in the same registry are
     * ignored.
     */
    private static long ours(Iterable<ResourceLocation> names, String namespace) {
        long n = 0;
        for (ResourceLocation name : names) {
            n += name.m_135827_().equals(namespace) ? 1 : 0;
        }
        return n;
    }

    @Test
    void loaderRegistersEffectsMobsAttributesConfigAndClientParts() {
        // 21 effects and 9 entity types under the core namespace. The 9 matches the 9 attribute
        // sets and 9 renderers below, one per mob.
        assertEquals(21, ours(ForgeRegistries.MOB_EFFECTS.getKeys(), ModSetup.MODID));
        assertEquals(9, ours(ForgeRegistries.ENTITY_TYPES.getKeys(), ModSetup.MODID));
        assertEquals(9, LOADED.attributes().size());
        assertSame(ConfigHolder.COMMON_SPEC, LOADED.configs().get(0).getSpec());
        assertInstanceOf(ForgeConfigSpec.DoubleValue.class, ItemInfos.prefix[2][5][2]);
        // 15 layer definitions serve 9 renderers, so some mobs use more than one layer.
        assertEquals(15, LOADED.client().layerDefinitions());
        assertEquals(9, LOADED.client().renderers().size());
    }

    @Test
    void subModRegistersItemsWeaponsAndItsTab() {
        Item gem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(TestWeapons.MODID, "gem"));
        Item sword = ForgeRegistries.ITEMS.getValue(new ResourceLocation(TestWeapons.MODID, "fire_sword"));
        assertInstanceOf(DefaultItem.class, gem);
        CreativeModeTab tab = ForgeRegistry.of(Registries.f_279569_).getValue(new ResourceLocation(TestWeapons.MODID, "testweapons_tab"));
        // The tab's icon is the gem. After its display items are built, the order is gem, blade,
        // fire_sword, the order in which TestWeapons registers them.
        assertSame(gem, tab.m_40787_().m_41720_());
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        assertEquals(List.of(gem, TestWorld.blade(), sword), tab.m_260957_().stream().map(ItemStack::m_41720_).toList());
        // Registering a weapon under a namespace that never went through registerItemsToBus throws
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> RegisterUtils.registerWeapon("unregistered", "blade", ItemType.IRON, 1.0F, 1.0F));
    }

    @Test
    void weaponCodeReadsTheBakedConfig() {
        // The first rarity chance reads 40 from the baked config.
        assertEquals(40, ModConfigData.RARITY_CHANCE[0].get());
        ForgeConfigSpec.DoubleValue firstRateDamage = (ForgeConfigSpec.DoubleValue) ItemInfos.prefix[2][0][2];
        firstRateDamage.set(7.0D);
        try {
            // 3 of the blade's own, 2 for iron, 7 from the config.
            assertEquals(12.0D, TestWorld.blade().getAttributeModifiers(EquipmentSlot.MAINHAND, TestWorld.prefixed(2, 0))
                    .get(Attributes.f_22281_).iterator().next().m_22218_());
        } finally {
            // Puts the default of 1 back, so other tests compute 3 + 2 + 1 = 6 for a quality 2,
            // prefix 0 blade.
            firstRateDamage.set(1.0D);
        }
    }
}
