// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.item;

/** An item of a material: it wears out after the tier's uses. */
public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Item.Properties properties) {
        super(properties.m_41499_(tier.m_6609_()));
        this.tier = tier;
    }
}
