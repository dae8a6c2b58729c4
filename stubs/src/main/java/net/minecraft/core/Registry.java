// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.core;

/** Only used as a type: the registries themselves are Forge's. */
public interface Registry<T> {
}
