/*
 * Registers the mod's nine entity types through a Forge DeferredRegister under ydmscorex; once
 * init() attaches it to the mod event bus, each RegistryObject yields its built EntityType. Every
 * entry uses MobCategory.CREATURE and the same string for its registry name and for m_20712_.
 * ClientModEvents pairs each field with a renderer.
 */
package com.galsato.corex;

import com.galsato.corex.mobs.bat.SummonedBat;
import com.galsato.corex.mobs.skeleton.TamedSkeleton;
import com.galsato.corex.mobs.skeleton.TamedStray;
import com.galsato.corex.mobs.skeleton.TamedWitherSkeleton;
import com.galsato.corex.mobs.soldier.SummonedSoldier;
import com.galsato.corex.mobs.spider.TamedSpider;
import com.galsato.corex.mobs.spider.cave.TamedCaveSpider;
import com.galsato.corex.mobs.witch.SummonedWitch;
import com.galsato.corex.mobs.zombie.TamedZombie;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MobInit {

    /**
     * This is declared before the entries because static fields initialise in textual order;
     * placed below them, it would still be null at their register calls.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "ydmscorex");


    /**
     * This must run during mod construction; without it, no entity type here is registered and
     * every get() fails.
     */
    public static void init(){
        ENTITIES.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    /**
     * The supplier runs only at registration time, so the builder is not evaluated at class load;
     * m_20699_ gets 1.4 and 0.9 here, compared with the cave spider's 0.7 and 0.5.
     */
    public static final RegistryObject<EntityType<TamedSpider>> TAMED_SPIDER = ENTITIES.register("tamed_spider",
            () -> EntityType.Builder.m_20704_(TamedSpider::new,
                    MobCategory.CREATURE).m_20699_(1.4F, 0.9F).m_20702_(9).m_20712_("tamed_spider")
    );

    public static final RegistryObject<EntityType<TamedCaveSpider>> TAMED_CAVE_SPIDER = ENTITIES.register("tamed_cave_spider",
            () -> EntityType.Builder.m_20704_(TamedCaveSpider::new,
                    MobCategory.CREATURE).m_20699_(0.7F, 0.5F).m_20702_(8).m_20712_("tamed_cave_spider")
    );

    /**
     * The field name WITCH differs from its registry name summoned_witch; code refers to the
     * field, while the registry keys the type by that name.
     */
    public static final RegistryObject<EntityType<SummonedWitch>> WITCH = ENTITIES.register("summoned_witch",
            () -> EntityType.Builder.m_20704_(SummonedWitch::new,
                    MobCategory.CREATURE).m_20699_(0.6F, 1.95F).m_20702_(8).m_20712_("summoned_witch")
    );

    public static final RegistryObject<EntityType<SummonedBat>> BAT = ENTITIES.register("summoned_bat",
            () -> EntityType.Builder.m_20704_(SummonedBat::new,
                    MobCategory.CREATURE).m_20699_(0.5F, 0.9F).m_20702_(8).m_20712_("summoned_bat")
    );

    public static final RegistryObject<EntityType<TamedZombie>> ZOMBIE = ENTITIES.register("tamed_zombie",
            () -> EntityType.Builder.m_20704_(TamedZombie::new,
                    MobCategory.CREATURE).m_20699_(0.6F, 1.95F).m_20702_(8).m_20712_("tamed_zombie")
    );

    public static final RegistryObject<EntityType<SummonedSoldier>> SOLDIER = ENTITIES.register("summoned_soldier",
            () -> EntityType.Builder.m_20704_(SummonedSoldier::new,
                    MobCategory.CREATURE).m_20699_(0.6F, 1.95F).m_20702_(8).m_20712_("summoned_soldier")
    );

    public static final RegistryObject<EntityType<TamedSkeleton>> SKELETON = ENTITIES.register("tamed_skeleton",
            () -> EntityType.Builder.m_20704_(TamedSkeleton::new,
                    MobCategory.CREATURE).m_20699_(0.6F, 1.99F).m_20702_(8).m_20712_("tamed_skeleton")
    );

    /**
     * This adds m_20714_ with Blocks.f_152499_, a step the plain skeleton entry does not have.
     */
    public static final RegistryObject<EntityType<TamedStray>> STRAY = ENTITIES.register("tamed_stray",
            () -> EntityType.Builder.m_20704_(TamedStray::new,
                    MobCategory.CREATURE).m_20699_(0.6F, 1.99F).m_20702_(8).m_20714_(Blocks.f_152499_).m_20712_("tamed_stray")
    );

    /**
     * This differs from the other skeletons by m_20719_(), by m_20714_ with Blocks.f_50070_, and
     * by larger m_20699_ values of 0.7 and 2.4.
     */
    public static final RegistryObject<EntityType<TamedWitherSkeleton>> WITHER_SKELETON = ENTITIES.register("tamed_wither_skeleton",
            () -> EntityType.Builder.m_20704_(TamedWitherSkeleton::new,
                    MobCategory.CREATURE).m_20699_(0.7F, 2.4F).m_20719_().m_20714_(Blocks.f_50070_).m_20702_(8).m_20712_("tamed_wither_skeleton")
    );
}
