// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.client.model;

/** A model with a head that can wear an item. */
public interface HeadedModel {
}
