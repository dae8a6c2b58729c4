/*
 * Declares the model layer locations for the mod's mobs, each built from the ydmscorex namespace,
 * a model path and a layer name.
 */
package com.galsato.corex.mobs;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

/**
 * The constants are static finals and are meant to be referenced where models are registered and
 * baked.
 */
public class ModModelLayers {
    public static final ModelLayerLocation WITCH = new ModelLayerLocation(new ResourceLocation("ydmscorex", "witch"), "main");
    public static final ModelLayerLocation SOLDIER = new ModelLayerLocation(new ResourceLocation("ydmscorex", "soldier"), "main");
    public static final ModelLayerLocation BAT = new ModelLayerLocation(new ResourceLocation("ydmscorex", "bat"), "main");
    public static final ModelLayerLocation ZOMBIE = new ModelLayerLocation(new ResourceLocation("ydmscorex", "zombie"), "main");
    /**
     * The zombie, skeleton and stray armor entries reuse their mob's path and differ from the main
     * entry only by layer name, so each pairing is a separate location.
     */
    public static final ModelLayerLocation ZOMBIE_INNER_ARMOR = new ModelLayerLocation(new ResourceLocation("ydmscorex", "zombie"), "inner_armor");
    public static final ModelLayerLocation ZOMBIE_OUTER_ARMOR = new ModelLayerLocation(new ResourceLocation("ydmscorex", "zombie"), "outer_armor");

    public static final ModelLayerLocation SKELETON = new ModelLayerLocation(new ResourceLocation("ydmscorex", "skeleton"), "main");
    public static final ModelLayerLocation SKELETON_INNER_ARMOR = new ModelLayerLocation(new ResourceLocation("ydmscorex", "skeleton"), "inner_armor");
    public static final ModelLayerLocation SKELETON_OUTER_ARMOR = new ModelLayerLocation(new ResourceLocation("ydmscorex", "skeleton"), "outer_armor");

    public static final ModelLayerLocation STRAY = new ModelLayerLocation(new ResourceLocation("ydmscorex", "stray"), "main");
    public static final ModelLayerLocation STRAY_INNER_ARMOR = new ModelLayerLocation(new ResourceLocation("ydmscorex", "stray"), "inner_armor");
    public static final ModelLayerLocation STRAY_OUTER_ARMOR = new ModelLayerLocation(new ResourceLocation("ydmscorex", "stray"), "outer_armor");
    /**
     * Stray alone has a fourth layer named outer beyond main and the two armor layers.
     */
    public static final ModelLayerLocation STRAY_OUTER_LAYER = new ModelLayerLocation(new ResourceLocation("ydmscorex", "stray"), "outer");

    /**
     * The wither skeleton armor entries below are built from their own paths with the main layer,
     * unlike the other mobs' armor entries.
     */
    public static final ModelLayerLocation WITHER_SKELETON = new ModelLayerLocation(new ResourceLocation("ydmscorex", "wither_skeleton"), "main");
    public static final ModelLayerLocation WITHER_SKELETON_INNER_ARMOR = new ModelLayerLocation(new ResourceLocation("ydmscorex", "inner_armor"), "main");
    public static final ModelLayerLocation WITHER_SKELETON_OUTER_ARMOR = new ModelLayerLocation(new ResourceLocation("ydmscorex", "outer_armor"), "main");
}
