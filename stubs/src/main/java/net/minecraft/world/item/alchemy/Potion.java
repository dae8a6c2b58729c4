// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.item.alchemy;

public class Potion {
    private final String name;

    public Potion(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
