// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

/** Draws a living entity through its model and layers. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements RenderLayerParent<T, M> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    @Override
    public M m_7200_() {
        return f_115290_;
    }

    /** Stand-in getter: the layers added. */
    public List<RenderLayer<T, M>> layers() {
        return f_115291_;
    }

    /**
     * Posts RenderLivingEvent.Pre on the FORGE bus, then runs the hooks on the given pose (no push or
     * pop, so the result can be read back): rotations, scale, then the model's pose. No pixels.
     */
    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        // Cancelling Pre stops nothing here, unlike the real renderer; no Post is posted.
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, this, partialTicks, poseStack, buffer, light));
        float ageInTicks = entity.f_19797_ + partialTicks;
        this.m_7523_(entity, poseStack, ageInTicks, yaw, partialTicks);
        this.m_7546_(entity, poseStack, partialTicks);
        // Swing and head angles are always 0 here.
        f_115290_.m_6973_(entity, 0.0F, 0.0F, ageInTicks, 0.0F, 0.0F);
    }

    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float yaw, float partialTicks) {
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTicks) {
    }
}
