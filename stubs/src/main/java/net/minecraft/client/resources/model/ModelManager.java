// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.client.resources.model;

/** Holds baked block and item models; inert in the stand-in. */
public class ModelManager {
}
