package com.galsato.corex.mobs.soldier;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Humanoid soldier model, so the held-item and head-item layers can use its arms and head. The
 * weapon arm is raised while the soldier attacks.
 */
public class SummonedSoldierModel<T extends SummonedSoldier> extends HumanoidModel<T> {
    public SummonedSoldierModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // This is the humanoid mesh on a 64 by 64 texture sheet.
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The parent pose is set first, so the raised arm overrides its swing for this frame.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        if (entity.getArmPose() == SummonedSoldier.SoldierArmPose.ATTACKING) {
            // The weapon is in the main hand, which is the left one for a left-handed soldier.
            ModelPart weaponArm = entity.m_21526_() ? this.f_102812_ : this.f_102811_;
            // Minus a quarter turn, about -1.571 radians, replaces whatever angle the swing gave
            // this arm.
            weaponArm.f_104203_ = -((float) Math.PI / 2F);
        }
    }
}
