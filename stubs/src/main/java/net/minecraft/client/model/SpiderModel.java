// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/** A head, two body segments and eight legs. */
public class SpiderModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;

    public SpiderModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    /**
     * Legs never move here, unlike the real model.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180.0F);
        head.f_104203_ = headPitch * ((float) Math.PI / 180.0F);
    }
}
