/*
 * Shared setup for every test class. LOADED is set when the class is first used, so the mods load
 * once per run and all tests share the same registries and config. The other helpers create
 * things: a fresh level, an entity placed and added to a level, a player at the origin, the
 * sub-mod's blade looked up from the item registry, and a blade stack with a prefix set.
 */
package com.galsato.corex;

import com.galsato.corex.itemtypes.WeaponItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Loader;

/** Loads the mods once (a client start, so renderers exist too) and makes levels, players and weapons. */
public final class TestWorld {
    /**
     * The first test class to touch TestWorld triggers this load; true asks for the client start.
     */
    public static final Loader.Loaded LOADED = Loader.load(true);

    private TestWorld() {
    }

    public static ServerLevel level() {
        return new ServerLevel();
    }

    public static <T extends Entity> T spawn(EntityType<T> type, ServerLevel level, double x, double y, double z) {
        // The entity gets its position and zero rotation before m_7967_ adds it, so it enters the
        // level at the given spot.
        T entity = type.m_20615_(level);
        entity.m_7678_(x, y, z, 0.0F, 0.0F);
        level.m_7967_(entity);
        return entity;
    }

    public static Player player(ServerLevel level) {
        return spawn(EntityType.f_20532_, level, 0.0D, 0.0D, 0.0D);
    }

    public static WeaponItem blade() {
        return (WeaponItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation(TestWeapons.MODID, "blade"));
    }

    /** A blade already carrying the prefix of row quality.prefix. */
    public static ItemStack prefixed(int quality, int prefix) {
        ItemStack stack = new ItemStack(blade());
        // Quality is set before the prefix because the prefix index is read within the quality
        // row.
        blade().setPrefixQuality(stack, quality);
        blade().setPrefix(stack, prefix);
        return stack;
    }
}
