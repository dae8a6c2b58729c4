// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11731_ = register("entity.bat.ambient");
    public static final SoundEvent f_11732_ = register("entity.bat.death");
    public static final SoundEvent f_11733_ = register("entity.bat.hurt");
    public static final SoundEvent f_12307_ = register("entity.pillager.ambient");
    public static final SoundEvent f_12309_ = register("entity.pillager.death");
    public static final SoundEvent f_12310_ = register("entity.pillager.hurt");
    public static final SoundEvent f_12383_ = register("entity.skeleton.step");
    public static final SoundEvent f_12454_ = register("entity.stray.step");
    public static final SoundEvent f_12559_ = register("entity.wither_skeleton.ambient");
    public static final SoundEvent f_12560_ = register("entity.wither_skeleton.death");
    public static final SoundEvent f_12561_ = register("entity.wither_skeleton.hurt");
    public static final SoundEvent f_12562_ = register("entity.wither_skeleton.step");
    public static final SoundEvent f_12598_ = register("entity.zombie.ambient");
    public static final SoundEvent f_12603_ = register("entity.zombie.death");
    public static final SoundEvent f_12608_ = register("entity.zombie.hurt");
    public static final SoundEvent f_12614_ = register("entity.zombie.step");

    /**
     * Only builds the named event; the game also registers it in the sound registry.
     */
    private static SoundEvent register(String name) {
        return SoundEvent.m_262824_(new ResourceLocation(name));
    }
}
