// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

/** Something drawn over an entity's model; layers are only stored in the stand-in. */
public abstract class RenderLayer<T extends Entity, M extends EntityModel<T>> {
    private final RenderLayerParent<T, M> parent;

    /**
     * Nothing is drawn: this class has no render method, unlike Minecraft's, where each layer must
     * draw.
     */
    protected RenderLayer(RenderLayerParent<T, M> parent) {
        this.parent = parent;
    }
}
