/*
 * Renders each mob type through the renderer map built by the client load and checks texture,
 * scale and animation. A mob's scale is read as the pose stack's x scale after one render call.
 * Expected scales come from a table whose default is 1.0, and the giant effect must multiply each
 * by 1.25.
 */
package com.galsato.corex;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.corex.mobs.bat.SummonedBat;
import com.galsato.corex.mobs.bat.SummonedBatModel;
import com.galsato.corex.mobs.zombie.TamedZombie;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import org.junit.jupiter.api.Test;

@SuppressWarnings({ "unchecked", "rawtypes" })
class RenderersTest {
    static final ServerLevel LEVEL = TestWorld.level();
    static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = TestWorld.LOADED.client().renderers();

    static EntityRenderer<Entity> renderer(Entity entity) {
        // Looks the renderer up by the entity's type. The raw cast lets any entity be passed
        // without matching generic types.
        return (EntityRenderer) RENDERERS.get(entity.m_6095_());
    }

    static float renderedScale(Entity entity) {
        // A new pose stack starts at scale 1, so scaleX after rendering is the product of every
        // scale the renderer applied.
        PoseStack pose = new PoseStack();
        renderer(entity).m_7392_(entity, 0, 0, pose, null, 0);
        return pose.scaleX();
    }

    static float scaleOf(EntityType<?> type) {
        // Bat 0.35, soldier 0.9375, wither skeleton 1.2, cave spider 0.7; every other type 1.0.
        return Map.of(MobInit.BAT.get(), 0.35F, MobInit.SOLDIER.get(), 0.9375F, MobInit.WITHER_SKELETON.get(), 1.2F,
                MobInit.TAMED_CAVE_SPIDER.get(), 0.7F).getOrDefault(type, 1.0F);
    }

    @Test
    void everyMobRendersWithAnExistingTextureAtItsScale() {
        // Renderer keys must be exactly the nine types from MobsTest.types(), no more and no
        // fewer.
        assertEquals(Set.copyOf(MobsTest.types()), RENDERERS.keySet());
        RENDERERS.keySet().forEach(type -> {
            Entity entity = type.m_20615_(LEVEL);
            ResourceLocation texture = renderer(entity).m_5478_(entity);
            // The texture is looked up on the classpath under assets/namespace/path, so a renamed
            // or absent image fails here.
            assertNotNull(getClass().getResource("/assets/" + texture.m_135827_() + "/" + texture.m_135815_()), texture.toString());
            assertEquals(scaleOf(type), renderedScale(entity), 1e-5, type.toString());
        });
    }

    @Test
    void giantEffectEnlargesEveryMobByAQuarter() {
        RENDERERS.keySet().forEach(type -> {
            LivingEntity entity = (LivingEntity) type.m_20615_(LEVEL);
            entity.m_7292_(new MobEffectInstance(EffectsInit.GIANT_EFFECT.get(), 100));
            // For example, bat 0.35 * 1.25 = 0.4375 and wither skeleton 1.2 * 1.25 = 1.5.
            assertEquals(scaleOf(type) * 1.25F, renderedScale(entity), 1e-5, type.toString());
        });
    }

    @Test
    void huskColouredZombieGetsHuskTexture() {
        TamedZombie zombie = MobInit.ZOMBIE.get().m_20615_(LEVEL);
        ResourceLocation plain = renderer(zombie).m_5478_(zombie);
        zombie.setColor(1);
        // Colour 1 must switch to a different texture, one ending in husk.png.
        assertNotEquals(plain, renderer(zombie).m_5478_(zombie));
        assertTrue(renderer(zombie).m_5478_(zombie).m_135815_().endsWith("husk.png"));
    }

    @Test
    void batWingsFoldWhileRestingAndFlapWhileFlying() {
        SummonedBat bat = MobInit.BAT.get().m_20615_(LEVEL);
        SummonedBatModel model = (SummonedBatModel) ((LivingEntityRenderer) renderer(bat)).m_7200_();
        // The body's right_wing child. Its f_104204_ angle is compared across three renders.
        var wing = model.m_142109_().m_171324_("body").m_171324_("right_wing");
        // The first render uses the bat as spawned, before setResting(false), and gives the folded
        // angle.
        renderedScale(bat);
        float folded = wing.f_104204_;
        bat.setResting(false);
        renderedScale(bat);
        float flap0 = wing.f_104204_;
        // Raising f_19797_ from 0 to 1 moves the flap along, so the angle must change again.
        bat.f_19797_ = 1;
        renderedScale(bat);
        assertNotEquals(folded, flap0, 1e-3);
        assertNotEquals(flap0, wing.f_104204_, 1e-3);
    }
}
