// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/** A model drawn from one root part. */
public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public abstract ModelPart m_142109_();
}
