// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.client.model;

/** A model with hands that can hold items. */
public interface ArmedModel {
}
