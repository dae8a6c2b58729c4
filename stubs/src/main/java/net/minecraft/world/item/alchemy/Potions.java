// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.item.alchemy;

public class Potions {
    public static final Potion f_43598_ = new Potion("empty");
    public static final Potion f_43582_ = new Potion("harming");
}
