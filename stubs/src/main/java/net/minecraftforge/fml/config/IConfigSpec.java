// Stand-in for Forge 47, written from the mod's calls.
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {
}
