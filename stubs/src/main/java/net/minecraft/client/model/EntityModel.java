// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

/** A model posed for an entity each frame. */
public abstract class EntityModel<T extends Entity> {
    /** Poses the parts: limb swing and amount, age in ticks, head yaw and pitch (degrees). */
    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
}
