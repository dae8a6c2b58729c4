// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.client.model.geom;

import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/** The registered layer definitions, baked into part trees on request. */
public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> layers;

    public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> layers) {
        this.layers = Map.copyOf(layers);
    }

    /** A fresh tree; a vanilla layer not registered bakes leniently, any other unknown layer fails. */
    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = layers.get(location);
        if (definition != null) {
            return definition.m_171564_();
        }
        if ("minecraft".equals(location.model.m_135827_())) {
            return ModelPart.lenient();
        }
        throw new IllegalArgumentException("No model for layer " + location);
    }
}
