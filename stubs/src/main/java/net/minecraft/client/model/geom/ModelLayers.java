// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/** The vanilla layers the mod's renderers bake. */
public class ModelLayers {
    public static final ModelLayerLocation f_171265_ = vanilla("bat", "main");
    public static final ModelLayerLocation f_171245_ = vanilla("spider", "main");
    public static final ModelLayerLocation f_171274_ = vanilla("cave_spider", "main");
    public static final ModelLayerLocation f_171250_ = vanilla("stray", "outer");

    private static ModelLayerLocation vanilla(String model, String layer) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", model), layer);
    }
}
