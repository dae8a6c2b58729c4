// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/**
 * Has no registry here, so same-named tags of different registries are equal.
 */
public record TagKey<T>(ResourceLocation location) {
}
