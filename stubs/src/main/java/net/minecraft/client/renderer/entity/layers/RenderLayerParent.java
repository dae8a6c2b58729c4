// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

/** A renderer that layers draw on top of. */
public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
    M m_7200_();
}
