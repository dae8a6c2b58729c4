package com.galsato.corex.mobs.bat;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Bat model with a head, a body and two wings hung on the body. The renderer bakes it from the
 * vanilla bat layer, so the part names here match that layer's.
 */
public class SummonedBatModel extends HierarchicalModel<SummonedBat> {
    /** Wing turn, in radians, while the bat hangs with its wings wrapped around the body. */
    private static final float FOLDED_WING_ROT = 1.25F;
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightWing;
    private final ModelPart leftWing;

    public SummonedBatModel(ModelPart root) {
        this.root = root;
        // These part names must match the layer the renderer bakes, or the lookup fails when the
        // model is built.
        this.head = root.m_171324_("head");
        ModelPart body = root.m_171324_("body");
        // The wings are children of the body, so they move along with it.
        this.rightWing = body.m_171324_("right_wing");
        this.leftWing = body.m_171324_("left_wing");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.f_171404_);
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-3.0F, 4.0F, -3.0F, 6.0F, 12.0F, 6.0F), PartPose.f_171404_);
        // The left wing mirrors the right one's texture.
        body.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(42, 0).m_171481_(-12.0F, 1.0F, 1.5F, 10.0F, 16.0F, 1.0F), PartPose.f_171404_);
        // The left wing has the same texture offset as the right one, but it sits on the opposite
        // side of the body: x runs from 2 to 12 against -12 to -2.
        body.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(42, 0).m_171555_().m_171481_(2.0F, 1.0F, 1.5F, 10.0F, 16.0F, 1.0F), PartPose.f_171404_);
        // The texture sheet is 64 by 64.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6973_(SummonedBat bat, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Head angles arrive in degrees. For example, a yaw of 90 becomes about 1.571 radians.
        float toRadians = (float) Math.PI / 180F;
        this.head.f_104204_ = netHeadYaw * toRadians;
        this.head.f_104203_ = headPitch * toRadians;
        if (bat.isResting()) {
            // Folded wings hold still while the bat hangs.
            this.rightWing.f_104204_ = FOLDED_WING_ROT;
            this.leftWing.f_104204_ = -FOLDED_WING_ROT;
        } else {
            // One full flap takes 360 / FLAP_DEGREES_PER_TICK ticks; the wings swing a quarter
            // turn either way, the left one mirroring the right.
            float flap = Mth.m_14089_(ageInTicks * SummonedBat.FLAP_DEGREES_PER_TICK * toRadians) * (float) Math.PI * 0.25F;
            this.rightWing.f_104204_ = flap;
            this.leftWing.f_104204_ = -flap;
        }
    }
}
