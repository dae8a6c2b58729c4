/*
 * Runs on the client before each living entity is rendered: when the entity passes the m_21023_
 * check for GIANT_EFFECT, the event's pose stack is scaled by 1.25 on all three axes, and entities
 * without it render unchanged.
 */
package com.galsato.corex;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ydmscorex", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientForgeEvents {
    @SubscribeEvent
    public static void renderLiving(RenderLivingEvent.Pre<LivingEntity, EntityModel<LivingEntity>> event){
        LivingEntity livingEntity = event.getEntity();
        if(livingEntity.m_21023_(EffectsInit.GIANT_EFFECT.get())){
            PoseStack poseStack = event.getPoseStack();
            float scale = 1.25F;
            // For example, a model two blocks tall draws 2.5 blocks tall.
            poseStack.m_85841_(scale,scale,scale);
        }
    }
}
