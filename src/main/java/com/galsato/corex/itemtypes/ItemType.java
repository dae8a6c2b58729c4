package com.galsato.corex.itemtypes;

import net.minecraft.world.item.Tier;

/**
 * The weapon materials a sub-mod can pass to RegisterUtils.registerWeapon: their uses and the
 * damage bonus WeaponItem adds to the weapon's own damage.
 */
public enum ItemType implements Tier {
    /**
     * Each constant pairs uses with a damage bonus. For example, DIAMOND lasts 1561 uses and adds
     * 3 to the weapon's damage.
     */
    WOOD(59, 0.0F),
    STONE(131, 1.0F),
    IRON(250, 2.0F),
    GOLD(32, 0.0F),
    DIAMOND(1561, 3.0F),
    NETHERITE(2031, 4.0F);

    private final int uses;
    private final float damage;

    ItemType(int uses, float damage) {
        this.uses = uses;
        this.damage = damage;
    }

    public int m_6609_() {
        return this.uses;
    }

    public float m_6631_() {
        return this.damage;
    }
}
