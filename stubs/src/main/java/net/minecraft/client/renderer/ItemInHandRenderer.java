// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.client.renderer;

/** Draws held items; inert in the stand-in. */
public class ItemInHandRenderer {
}
